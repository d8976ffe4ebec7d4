package wp.sp.problemcatcher.entity;

/**
 * The login reply: code "1" with the session fields, or another code with msg.
 */
public class UserResult {
    private String code;
    private String msg;
    private String token;
    private String userId;
    private String userName;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
