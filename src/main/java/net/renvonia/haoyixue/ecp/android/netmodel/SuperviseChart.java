/*
 * Holds the data behind the supervision chart as a tree of plain beans. resultBean wraps a status,
 * a time and a single DataBean, which in turn carries four separate lists: courses, party
 * articles, per-organisation learning records and party organisations. Nothing here computes
 * anything; every accessor reads or writes one field, so any aggregation for the chart happens in
 * the code that consumes these objects. Getters return the stored lists themselves, so a caller
 * that changes a returned list changes the model.
 */
package net.renvonia.haoyixue.ecp.android.netmodel;

import java.util.List;

/**
 * 监督图表的数据内容
 */

public class SuperviseChart {


    /**
     * Top of the tree, null until set. Each getter below it can likewise return null for a level
     * that was never populated.
     */
    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Unlike the studio member response, data here is one object rather than a list, so callers
     * reach the four lists through getData() first.
     */
    public static class ResultBeanBean {

        /**
         * status is an int code and time a long; neither is interpreted anywhere in this class.
         */
        private int status;
        private long time;
        private DataBean data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Groups the four record lists. Each list is independent, and nothing here keeps them in
         * step, sorted or of equal length.
         */
        public static class DataBean {
            private List<CoursesBean> courses;
            private List<PartyArticlesBean> partyArticles;
            private List<PartyOrgLearningBean> partyOrgLearnings;
            private List<PartyOrgsBean> partyOrgs;

            public List<CoursesBean> getCourses() {
                return courses;
            }

            public void setCourses(List<CoursesBean> courses) {
                this.courses = courses;
            }

            public List<PartyArticlesBean> getPartyArticles() {
                return partyArticles;
            }

            public void setPartyArticles(List<PartyArticlesBean> partyArticles) {
                this.partyArticles = partyArticles;
            }

            public List<PartyOrgLearningBean> getPartyOrgLearnings() {
                return partyOrgLearnings;
            }

            public void setPartyOrgLearnings(List<PartyOrgLearningBean> partyOrgLearnings) {
                this.partyOrgLearnings = partyOrgLearnings;
            }

            public List<PartyOrgsBean> getPartyOrgs() {
                return partyOrgs;
            }

            public void setPartyOrgs(List<PartyOrgsBean> partyOrgs) {
                this.partyOrgs = partyOrgs;
            }

            /**
             * Organisation entry with a String code_id and code_name plus int fields pkid,
             * psn_count and seq. No ordering by seq is applied in this class.
             */
            public static class PartyOrgsBean {

                private String code_id;
                private String code_name;
                private int pkid;
                private int psn_count;
                private int seq;

                public String getCode_id() {
                    return code_id;
                }

                public void setCode_id(String code_id) {
                    this.code_id = code_id;
                }

                public String getCode_name() {
                    return code_name;
                }

                public void setCode_name(String code_name) {
                    this.code_name = code_name;
                }

                public int getPkid() {
                    return pkid;
                }

                public void setPkid(int pkid) {
                    this.pkid = pkid;
                }

                public int getPsn_count() {
                    return psn_count;
                }

                public void setPsn_count(int psn_count) {
                    this.psn_count = psn_count;
                }

                public int getSeq() {
                    return seq;
                }

                public void setSeq(int seq) {
                    this.seq = seq;
                }
            }

            /**
             * All four fields are ints. The class does not resolve pk_course or pk_party_org to
             * any course or organisation object; they stay raw numbers.
             */
            public static class PartyOrgLearningBean {

                private int absents;
                private int course_seq;
                private int pk_course;
                private int pk_party_org;

                public int getAbsents() {
                    return absents;
                }

                public void setAbsents(int absents) {
                    this.absents = absents;
                }

                public int getCourse_seq() {
                    return course_seq;
                }

                public void setCourse_seq(int course_seq) {
                    this.course_seq = course_seq;
                }

                public int getPk_course() {
                    return pk_course;
                }

                public void setPk_course(int pk_course) {
                    this.pk_course = pk_course;
                }

                public int getPk_party_org() {
                    return pk_party_org;
                }

                public void setPk_party_org(int pk_party_org) {
                    this.pk_party_org = pk_party_org;
                }
            }

            /**
             * Holds two long time values, approve_time and createon, next to three int keys. The
             * times stay raw numbers, with no conversion to dates in this class.
             */
            public static class PartyArticlesBean {

                private long approve_time;
                private long createon;
                private int pk_article;
                private int pk_branch;
                private int pkid;

                public long getApprove_time() {
                    return approve_time;
                }

                public void setApprove_time(long approve_time) {
                    this.approve_time = approve_time;
                }

                public long getCreateon() {
                    return createon;
                }

                public void setCreateon(long createon) {
                    this.createon = createon;
                }

                public int getPk_article() {
                    return pk_article;
                }

                public void setPk_article(int pk_article) {
                    this.pk_article = pk_article;
                }

                public int getPk_branch() {
                    return pk_branch;
                }

                public void setPk_branch(int pk_branch) {
                    this.pk_branch = pk_branch;
                }

                public int getPkid() {
                    return pkid;
                }

                public void setPkid(int pkid) {
                    this.pkid = pkid;
                }
            }

            /**
             * Course entry whose start and end are raw long values. Its boolean flag uses the
             * isPublished getter form that bean conventions give a boolean. Nothing here enforces
             * that dateof_start comes at or before dateof_end.
             */
            public static class CoursesBean {

                private String course_name;
                private long dateof_end;
                private long dateof_start;
                private String highlights;
                private int pkid;
                private boolean published;
                private int seq;

                public String getCourse_name() {
                    return course_name;
                }

                public void setCourse_name(String course_name) {
                    this.course_name = course_name;
                }

                public long getDateof_end() {
                    return dateof_end;
                }

                public void setDateof_end(long dateof_end) {
                    this.dateof_end = dateof_end;
                }

                public long getDateof_start() {
                    return dateof_start;
                }

                public void setDateof_start(long dateof_start) {
                    this.dateof_start = dateof_start;
                }

                public String getHighlights() {
                    return highlights;
                }

                public void setHighlights(String highlights) {
                    this.highlights = highlights;
                }

                public int getPkid() {
                    return pkid;
                }

                public void setPkid(int pkid) {
                    this.pkid = pkid;
                }

                public boolean isPublished() {
                    return published;
                }

                public void setPublished(boolean published) {
                    this.published = published;
                }

                public int getSeq() {
                    return seq;
                }

                public void setSeq(int seq) {
                    this.seq = seq;
                }
            }
        }
    }
}
