/*
 * Carries a list of DataBean entries on top of HttpResult, and each entry can hold its own nested
 * list of CertificatesBean. All three types are plain mutable holders: values go in only through
 * setters and come out through getters, with no validation.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class CertificateBean extends HttpResult {

    /**
     * Null until setData is called; setData keeps the caller's list reference rather than copying
     * it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String corp_name;
        /**
         * A long that reads 0 until set; this class gives no time unit for it.
         */
        private long get_datetime;
        /**
         * Held as a double here, while CertificatesBean keeps its own pass_score as an int, so
         * copying a value like 85.5 into the nested type needs a cast that drops it to 85.
         */
        private double pass_score;
        private int pk_arrange;
        private int pk_certificate;
        private int pk_person;
        private String psnname;
        private String small_icon_url;
        private String username;
        private String deptment_name;
        /**
         * Plain int with no named constants in this class; it reads 0 until set, so 0 cannot be
         * told apart from an unset value.
         */
        private int state;
        /**
         * Null until setCertificates is called, and an entry with no nested list is a different
         * state for callers than one with an empty list.
         */
        private List<CertificatesBean> certificates;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCorp_name() {
            return corp_name;
        }

        public void setCorp_name(String corp_name) {
            this.corp_name = corp_name;
        }

        public long getGet_datetime() {
            return get_datetime;
        }

        public void setGet_datetime(long get_datetime) {
            this.get_datetime = get_datetime;
        }

        public double getPass_score() {
            return pass_score;
        }

        public void setPass_score(double pass_score) {
            this.pass_score = pass_score;
        }

        public int getPk_arrange() {
            return pk_arrange;
        }

        public void setPk_arrange(int pk_arrange) {
            this.pk_arrange = pk_arrange;
        }

        public int getPk_certificate() {
            return pk_certificate;
        }

        public void setPk_certificate(int pk_certificate) {
            this.pk_certificate = pk_certificate;
        }

        public int getPk_person() {
            return pk_person;
        }

        public void setPk_person(int pk_person) {
            this.pk_person = pk_person;
        }

        public String getPsnname() {
            return psnname;
        }

        public void setPsnname(String psnname) {
            this.psnname = psnname;
        }

        public String getSmall_icon_url() {
            return small_icon_url;
        }

        public void setSmall_icon_url(String small_icon_url) {
            this.small_icon_url = small_icon_url;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getDeptment_name() {
            return deptment_name;
        }

        public void setDeptment_name(String deptment_name) {
            this.deptment_name = deptment_name;
        }

        public List<CertificatesBean> getCertificates() {
            return certificates;
        }

        public void setCertificates(List<CertificatesBean> certificates) {
            this.certificates = certificates;
        }

        /**
         * Holds only a date, a score and an icon URL, with no key linking it back to its parent;
         * its place inside one DataBean's certificates list is the only tie.
         */
        public static class CertificatesBean {

            private long get_datetime;
            private int pass_score;
            private String small_icon_url;

            public long getGet_datetime() {
                return get_datetime;
            }

            public void setGet_datetime(long get_datetime) {
                this.get_datetime = get_datetime;
            }

            public int getPass_score() {
                return pass_score;
            }

            public void setPass_score(int pass_score) {
                this.pass_score = pass_score;
            }

            public String getSmall_icon_url() {
                return small_icon_url;
            }

            public void setSmall_icon_url(String small_icon_url) {
                this.small_icon_url = small_icon_url;
            }
        }
    }
}
