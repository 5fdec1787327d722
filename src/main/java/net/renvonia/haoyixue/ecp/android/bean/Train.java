/*
 * Models a training report as one DataBean with two parts. OrganizationBean holds the
 * organization's online-rate text and its unit, person and online totals, and OrglistBean holds
 * one page of RecordListBean units. Each unit repeats the person and online counts at its own
 * level and adds a points-per-person value. The types only store values, and nothing here sums the
 * unit list into the totals.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the training report: totals of the organization and one page of its units.
 */
public class Train extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * organization and orglist are set separately, and either can stay null.
         */
        private OrganizationBean organization;
        private OrglistBean orglist;

        public OrganizationBean getOrganization() {
            return organization;
        }

        public void setOrganization(OrganizationBean organization) {
            this.organization = organization;
        }

        public OrglistBean getOrglist() {
            return orglist;
        }

        public void setOrglist(OrglistBean orglist) {
            this.orglist = orglist;
        }

        public static class OrganizationBean {
            /**
             * Online rate, ready to show.
             */
            private String per;
            /**
             * org_count is an int total of units. It is not the size of recordList, which holds
             * only one page.
             */
            private int org_count;
            private int psn_count;
            private int online_count;

            public String getPer() {
                return per;
            }

            public void setPer(String per) {
                this.per = per;
            }

            public int getOrg_count() {
                return org_count;
            }

            public void setOrg_count(int org_count) {
                this.org_count = org_count;
            }

            public int getPsn_count() {
                return psn_count;
            }

            public void setPsn_count(int psn_count) {
                this.psn_count = psn_count;
            }

            public int getOnline_count() {
                return online_count;
            }

            public void setOnline_count(int online_count) {
                this.online_count = online_count;
            }
        }

        public static class OrglistBean {
            /**
             * currentPage reads 0 when unset. There is no end index here, unlike ResultDetails, so
             * a caller cannot tell from this bean alone whether more pages follow.
             */
            private int currentPage;
            private List<RecordListBean> recordList;

            public int getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public List<RecordListBean> getRecordList() {
                return recordList;
            }

            public void setRecordList(List<RecordListBean> recordList) {
                this.recordList = recordList;
            }

            /**
             * One unit; per is its online rate as text, per_point its points per person.
             */
            public static class RecordListBean {
                private int pkid;
                private String code_name;
                /**
                 * Like the organization's per, this is a ready-made string kept apart from
                 * psn_count and online_count, which are not used to recompute it.
                 */
                private String per;
                private int psn_count;
                private int online_count;
                /**
                 * A double per unit; for example, 150 points over 60 persons gives 2.5. The value
                 * arrives already set and is not derived from the counts here.
                 */
                private double per_point;

                public int getPkid() {
                    return pkid;
                }

                public void setPkid(int pkid) {
                    this.pkid = pkid;
                }

                public String getCode_name() {
                    return code_name;
                }

                public void setCode_name(String code_name) {
                    this.code_name = code_name;
                }

                public String getPer() {
                    return per;
                }

                public void setPer(String per) {
                    this.per = per;
                }

                public int getPsn_count() {
                    return psn_count;
                }

                public void setPsn_count(int psn_count) {
                    this.psn_count = psn_count;
                }

                public int getOnline_count() {
                    return online_count;
                }

                public void setOnline_count(int online_count) {
                    this.online_count = online_count;
                }

                public double getPer_point() {
                    return per_point;
                }

                public void setPer_point(double per_point) {
                    this.per_point = per_point;
                }
            }
        }
    }
}
