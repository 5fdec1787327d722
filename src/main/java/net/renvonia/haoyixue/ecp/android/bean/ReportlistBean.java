/*
 * Models a response whose data is a list of report records. Each record has a name, a report URL
 * string, an int customer_type, creator and modifier strings, and two long values for creation and
 * modification. The class only stores and returns values; the name and URL are kept as given with
 * no null or format check.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class ReportlistBean extends HttpResult{


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String createby;
        /**
         * createon and modifiedon are long rather than int, so values above 2147483647 fit. They
         * are stored as given with no conversion to a date type.
         */
        private long createon;
        /**
         * customer_type is an int and its setter does no range check.
         */
        private int customer_type;
        private String dataSourceName;
        private String domainid;
        private String modifiedby;
        private long modifiedon;
        private int pkid;
        private String report_name;
        /**
         * url_report is a plain String that nothing here parses, so an empty or malformed value is
         * passed on unchanged.
         */
        private String url_report;

        public long getCreateon() {
            return createon;
        }

        public void setCreateon(long createon) {
            this.createon = createon;
        }

        public int getCustomer_type() {
            return customer_type;
        }

        public void setCustomer_type(int customer_type) {
            this.customer_type = customer_type;
        }

        public String getDataSourceName() {
            return dataSourceName;
        }

        public void setDataSourceName(String dataSourceName) {
            this.dataSourceName = dataSourceName;
        }

        public String getDomainid() {
            return domainid;
        }

        public void setDomainid(String domainid) {
            this.domainid = domainid;
        }

        public String getModifiedby() {
            return modifiedby;
        }

        public void setModifiedby(String modifiedby) {
            this.modifiedby = modifiedby;
        }

        public long getModifiedon() {
            return modifiedon;
        }

        public void setModifiedon(long modifiedon) {
            this.modifiedon = modifiedon;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public String getReport_name() {
            return report_name;
        }

        public void setReport_name(String report_name) {
            this.report_name = report_name;
        }

        public String getUrl_report() {
            return url_report;
        }

        public void setUrl_report(String url_report) {
            this.url_report = url_report;
        }

        public String getCreateby() {
            return createby;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }
    }
}
