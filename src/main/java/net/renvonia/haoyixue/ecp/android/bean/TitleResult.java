/*
 * Holds the reply to adding a titled work: DataBean keeps the new work's int id and its title
 * through plain getters and setters.
 */
package net.renvonia.haoyixue.ecp.android.bean;

/**
 * Reply of the "add a work with its title" request: the new work.
 */
public class TitleResult extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Reads 0 when the reply carried no id.
         */
        private int pkid;
        private String title;

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
