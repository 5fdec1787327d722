/*
 * Carries a person-list reply. The inherited status fields say whether the call worked, and data
 * holds one DataBean per person with a key, display name, avatar address, department and company
 * name for a list row.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the chat-room person list (all persons or those of a group, optionally searched by
 * name).
 */
public class InsertUser extends HttpResult {
    /**
     * Stays null if the reply carries no data array, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int pkid;
        private String psnname;
        /**
         * Image address as the server sends it; stays null when the reply leaves it out.
         */
        private String img_url;
        private String department;
        private String corp_name;

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public String getPsnname() {
            return psnname;
        }

        public void setPsnname(String psnname) {
            this.psnname = psnname;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getCorp_name() {
            return corp_name;
        }

        public void setCorp_name(String corp_name) {
            this.corp_name = corp_name;
        }
    }
}
