/*
 * Serializable value holder for one choice in a picker list: a display text plus whichever id
 * suits the use. Each constructor sets the text and a different subset of the other fields,
 * leaving the rest at null or 0. MainActivity builds its grade options with the text-and-string-id
 * form, then reads getShowConetnt and getShowConetntId back when one is chosen. showConetnt and
 * showId have getters but no setters, so they cannot change after construction.
 */
package wp.sp.problemcatcher.entity;

import java.io.Serializable;

public class Pickers implements Serializable {

    /**
     * Explicit stream version, so serialized forms stay compatible when the class is recompiled;
     * change it if field changes would make old forms unreadable.
     */
    private static final long serialVersionUID = 1L;
    //类型
    private int showId;
    //取值
    private String showConetnt;
    //取值Id
    private String showConetntId;
    //token
    private String token;
    //用户uniqueToken
    private String userNo;
    //头像图片
    private String headerIcon;
    //公司id
    private Long companyId;
    //父类id
    private Long parentId;
    //子类id
    private Long childId;

    public Pickers() {
    }

    public String getShowConetntId() {
        return showConetntId;
    }

    public void setShowConetntId(String showConetntId) {
        this.showConetntId = showConetntId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    public int getShowId() {
        return showId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getChildId() {
        return childId;
    }

    public void setChildId(Long childId) {
        this.childId = childId;
    }

    public Pickers(String showConetnt, int showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    /**
     * Used for grade options such as ("初中", "1001"); MainActivity stores the id string as gradeId.
     */
    public Pickers(String showConetnt, String showConetntId) {
        this.showConetnt = showConetnt;
        this.showConetntId = showConetntId;
    }

    /**
     * This overload and (String, String) both take two arguments, so a bare null as the second
     * argument is ambiguous at compile time and must be cast.
     */
    public Pickers(String showConetnt, Long parentId) {
        this.showConetnt = showConetnt;
        this.parentId = parentId;
    }

    public Pickers(String showConetnt, String token, int showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
        this.token = token;
    }

    public Pickers(String showConetnt, int showId, Long parentId, Long childId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
        this.parentId = parentId;
        this.childId = childId;
    }


    public Pickers(String showConetnt, String token, String headerIcon, String userNo, Long companyId) {
        this.showConetnt = showConetnt;
        this.companyId = companyId;
        this.headerIcon = headerIcon;
        this.userNo = userNo;
        this.token = token;
    }


}
