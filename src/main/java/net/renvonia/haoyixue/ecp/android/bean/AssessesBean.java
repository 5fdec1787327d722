/*
 * Holds the parsed list of assessments, each reduced to its key and title; data is null until set,
 * and the list comes back as the held reference, not a copy.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the "my assessments" request: the assessments the user can fill in.
 */
public class AssessesBean extends HttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int key that reads 0 when the reply leaves it out.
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
