/*
 * Carries one reply to the question-list request: code and msg give the outcome, and data.list
 * holds the rows, each with an id, title, image URL, subject code and free flag.
 * SubjectsListViewModel hands the list on only when code equals the success code; otherwise it
 * shows msg.
 */
package wp.sp.problemcatcher.entity;

import java.util.List;

/**
 * One page of the question list: data.list holds the rows.
 */
public class NewsListResult {
    private String code;
    private String msg;
    /**
     * Only read once the success code has been seen.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Handed to the list loader exactly as it arrives.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * project is the subject code (2001 语文, 2002 数学, 2003 英语); freeFlag 1 means free.
         */
        public static class ListBean {
            private int id;
            private String title;
            private String mediaImage;
            private String project;
            private int freeFlag;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getMediaImage() {
                return mediaImage;
            }

            public String getProject() {
                return project;
            }

            public int getFreeFlag() {
                return freeFlag;
            }
        }
    }
}
