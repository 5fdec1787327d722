/*
 * Models a response whose data is a single object rather than a list: three int totals and a list
 * of per-tenant rows. Each row has name strings, two counts, and a percentage held both as text
 * and as a double. The bean only holds values. tenantCount and the list size are stored separately
 * and nothing keeps them equal, and the per-row counts are never summed into the totals here.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class ReNoticeBean extends HttpResult{


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int tenantCount;
        private int total_online_count;
        private List<TenantListBean> tenantList;

        /**
         * total_psn_count is declared apart from the other totals but is an ordinary int like
         * them, so it defaults to 0.
         */
        private int total_psn_count;

        public int getTotal_psn_count() {
            return total_psn_count;
        }

        public void setTotal_psn_count(int total_psn_count) {
            this.total_psn_count = total_psn_count;
        }

        public int getTenantCount() {
            return tenantCount;
        }

        public void setTenantCount(int tenantCount) {
            this.tenantCount = tenantCount;
        }

        public int getTotal_online_count() {
            return total_online_count;
        }

        public void setTotal_online_count(int total_online_count) {
            this.total_online_count = total_online_count;
        }

        public List<TenantListBean> getTenantList() {
            return tenantList;
        }

        public void setTenantList(List<TenantListBean> tenantList) {
            this.tenantList = tenantList;
        }

        public static class TenantListBean {
            /**
             * dataSourceName and data_source_name are two distinct fields with their own getters
             * and setters, so setting one leaves the other unchanged.
             */
            private String dataSourceName;
            private String data_name;
            private String data_source_name;

            private int psn_count;
            /**
             * per is kept as a String and per_point as a double side by side. Neither is derived
             * from the other, so the two can hold values that disagree without any error.
             */
            private String per;
            private double per_point;
            private int online_count;

            public String getPer() {
                return per;
            }

            public void setPer(String per) {
                this.per = per;
            }

            public double getPer_point() {
                return per_point;
            }

            public void setPer_point(double per_point) {
                this.per_point = per_point;
            }

            public String getDataSourceName() {
                return dataSourceName;
            }

            public void setDataSourceName(String dataSourceName) {
                this.dataSourceName = dataSourceName;
            }

            public String getData_name() {
                return data_name;
            }

            public void setData_name(String data_name) {
                this.data_name = data_name;
            }

            public String getData_source_name() {
                return data_source_name;
            }

            public void setData_source_name(String data_source_name) {
                this.data_source_name = data_source_name;
            }

            public int getOnline_count() {
                return online_count;
            }

            public void setOnline_count(int online_count) {
                this.online_count = online_count;
            }

            public int getPsn_count() {
                return psn_count;
            }

            public void setPsn_count(int psn_count) {
                this.psn_count = psn_count;
            }
        }
    }
}
