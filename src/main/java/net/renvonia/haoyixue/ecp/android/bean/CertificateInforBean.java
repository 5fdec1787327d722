/*
 * Wraps a single DataBean on top of HttpResult, not a list as CertificateBean does. The nested
 * type is a plain mutable holder whose getters return whatever the setters last stored.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class CertificateInforBean extends HttpResult {

    /**
     * Null until setData is called, so callers must check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String dataSourceName;
        private long get_datetime;
        /**
         * A double, matching CertificateBean.DataBean but not the int used in CertificateBean's
         * nested CertificatesBean.
         */
        private double pass_score;
        private String title;
        private String big_icon;
        /**
         * Stored as a bare int with no unit given here; nothing checks it against get_datetime or
         * computes an expiry from the two.
         */
        private int validity_term;//有效期
        private String arrange_name;
        private String workshop_name;
        /**
         * Plain int defaulting to 0 and the only int key in this type; the same field name appears
         * in CertificateBean and in ClassManagent's WorkShopArrange.
         */
        private int pk_arrange;

        public int getPk_arrange() {
            return pk_arrange;
        }

        public void setPk_arrange(int pk_arrange) {
            this.pk_arrange = pk_arrange;
        }

        public String getWorkshop_name() {
            return workshop_name;
        }

        public void setWorkshop_name(String workshop_name) {
            this.workshop_name = workshop_name;
        }

        public String getArrange_name() {
            return arrange_name;
        }

        public void setArrange_name(String arrange_name) {
            this.arrange_name = arrange_name;
        }

        public String getBig_icon() {
            return big_icon;
        }

        public void setBig_icon(String big_icon) {
            this.big_icon = big_icon;
        }

        public String getDataSourceName() {
            return dataSourceName;
        }

        public void setDataSourceName(String dataSourceName) {
            this.dataSourceName = dataSourceName;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getValidity_term() {
            return validity_term;
        }

        public void setValidity_term(int validity_term) {
            this.validity_term = validity_term;
        }

    }
}
