/*
 * Holds the data of a share reply: a link, a title and a short text in one DataBean, with only
 * plain getters and setters.
 */
package net.renvonia.haoyixue.ecp.android.bean;

/**
 * Reply of the share request: the link, title and abstract to share.
 */
public class ShareDataBean extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String shareurl;
        private String title;
        /**
         * The field is spelled abstrac and its accessors follow that spelling, so keep the three
         * names in step.
         */
        private String abstrac;

        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAbstrac() {
            return abstrac;
        }

        public void setAbstrac(String abstrac) {
            this.abstrac = abstrac;
        }
    }
}
