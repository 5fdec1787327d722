/*
 * Models a JSON reply that pairs a set of counters with one page of exam records. ExamBeanManage
 * adds a data object to whatever HttpResult declares. That object holds a StatusMapBean, whose six
 * int counters are filled from digit-string keys, and a PersonlistBean with paging numbers and a
 * list of RecordListBean rows. Every class here is a plain holder with one getter and one setter
 * per field and no logic, so any derived value, such as how many pages remain, has to be worked
 * out by the caller.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply carries the fields of HttpResult plus the single data object below.
 */
public class ExamBeanManage extends HttpResult {

    /**
     * Stays null until a parser or setData fills it, and getData does no check, so callers must
     * test for null before reaching statusMap or personlist.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * With Gson's default naming the two field names are the JSON keys read from the data object.
     * Either key may be absent, and its field then stays null.
     */
    public static class DataBean {

        private StatusMapBean statusMap;
        private PersonlistBean personlist;

        public StatusMapBean getStatusMap() {
            return statusMap;
        }

        public void setStatusMap(StatusMapBean statusMap) {
            this.statusMap = statusMap;
        }

        public PersonlistBean getPersonlist() {
            return personlist;
        }

        public void setPersonlist(PersonlistBean personlist) {
            this.personlist = personlist;
        }

        public static class StatusMapBean {
            /**
             * The keys appear in the order 5, 1, 2, 3, 4, 0. Declaration order has no effect on
             * parsing, only the annotation strings do, so editing a string changes which key feeds
             * that field.
             */
            @SerializedName("5")
            private int alls;
            @SerializedName("1")
            private int answering;
            @SerializedName("2")
            private int completes;
            @SerializedName("3")
            private int quit;
            @SerializedName("4")
            private int finishs;
            @SerializedName("0")
            private int unanswer;

            public int getAlls() {
                return alls;
            }

            public void setAlls(int alls) {
                this.alls = alls;
            }

            public int getUnanswer() {
                return unanswer;
            }

            public void setUnanswer(int unanswer) {
                this.unanswer = unanswer;
            }

            public int getAnswering() {
                return answering;
            }

            public void setAnswering(int answering) {
                this.answering = answering;
            }

            public int getCompletes() {
                return completes;
            }

            public void setCompletes(int completes) {
                this.completes = completes;
            }

            public int getQuit() {
                return quit;
            }

            public void setQuit(int quit) {
                this.quit = quit;
            }

            public int getFinishs() {
                return finishs;
            }

            public void setFinishs(int finishs) {
                this.finishs = finishs;
            }
        }

        /**
         * One page of a paged list. Nothing here checks that the numbers agree, for example that
         * recordList holds at most pageSize rows or that currentPage lies between beginPageIndex
         * and endPageIndex. They are kept exactly as received.
         */
        public static class PersonlistBean {

            private int beginPageIndex;
            private int currentPage;
            private int endPageIndex;
            private int pageCount;
            private int pageSize;
            private int totalCount;
            /**
             * Null when the key is absent. Gson builds an ArrayList for a JSON array, and
             * getRecordList hands out that same list, so changes made through it are seen by every
             * holder of this bean.
             */
            private List<RecordListBean> recordList;

            public int getBeginPageIndex() {
                return beginPageIndex;
            }

            public void setBeginPageIndex(int beginPageIndex) {
                this.beginPageIndex = beginPageIndex;
            }

            public int getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public int getEndPageIndex() {
                return endPageIndex;
            }

            public void setEndPageIndex(int endPageIndex) {
                this.endPageIndex = endPageIndex;
            }

            public int getPageCount() {
                return pageCount;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public List<RecordListBean> getRecordList() {
                return recordList;
            }

            public void setRecordList(List<RecordListBean> recordList) {
                this.recordList = recordList;
            }

            public static class RecordListBean {

                private String code_name;
                private String corp_name;
                private String createby;
                /**
                 * createon, modifiedon and the two timeof_exam fields are kept as long, and this
                 * class fixes no unit for them.
                 */
                private long createon;
                private String exam_number;
                /**
                 * Kept as a raw int with no range check.
                 */
                private int exam_status;
                private String modifiedby;
                private long modifiedon;
                private int pk_arrange;
                private int pk_arrange_unique;
                private int pk_student;
                private int pkid;
                private String psnname;
                private boolean sealed;
                /**
                 * Stored as float, while ExamGotoBean.DataBean keeps stu_score as double. Widening
                 * a float adds digits: 0.1f becomes 0.10000000149011612 as a double.
                 */
                private float stu_score;
                private long timeof_exam_end;
                private long timeof_exam_start;
                private String username;

                public String getCode_name() {
                    return code_name;
                }

                public void setCode_name(String code_name) {
                    this.code_name = code_name;
                }

                public String getCorp_name() {
                    return corp_name;
                }

                public void setCorp_name(String corp_name) {
                    this.corp_name = corp_name;
                }

                public String getCreateby() {
                    return createby;
                }

                public void setCreateby(String createby) {
                    this.createby = createby;
                }

                public long getCreateon() {
                    return createon;
                }

                public void setCreateon(long createon) {
                    this.createon = createon;
                }

                public String getExam_number() {
                    return exam_number;
                }

                public void setExam_number(String exam_number) {
                    this.exam_number = exam_number;
                }

                public int getExam_status() {
                    return exam_status;
                }

                public void setExam_status(int exam_status) {
                    this.exam_status = exam_status;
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

                public int getPk_arrange() {
                    return pk_arrange;
                }

                public void setPk_arrange(int pk_arrange) {
                    this.pk_arrange = pk_arrange;
                }

                public int getPk_arrange_unique() {
                    return pk_arrange_unique;
                }

                public void setPk_arrange_unique(int pk_arrange_unique) {
                    this.pk_arrange_unique = pk_arrange_unique;
                }

                public int getPk_student() {
                    return pk_student;
                }

                public void setPk_student(int pk_student) {
                    this.pk_student = pk_student;
                }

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

                public float getStu_score() {
                    return stu_score;
                }

                public void setStu_score(float stu_score) {
                    this.stu_score = stu_score;
                }

                public long getTimeof_exam_end() {
                    return timeof_exam_end;
                }

                public void setTimeof_exam_end(long timeof_exam_end) {
                    this.timeof_exam_end = timeof_exam_end;
                }

                public long getTimeof_exam_start() {
                    return timeof_exam_start;
                }

                public void setTimeof_exam_start(long timeof_exam_start) {
                    this.timeof_exam_start = timeof_exam_start;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                /**
                 * Gson reads and writes the sealed field directly, so the is-prefixed accessor
                 * name has no effect on parsing.
                 */
                public boolean isSealed() {
                    return sealed;
                }

                public void setSealed(boolean sealed) {
                    this.sealed = sealed;
                }
            }
        }
    }
}
