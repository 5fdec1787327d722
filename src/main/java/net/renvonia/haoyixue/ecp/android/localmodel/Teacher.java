/*
 * Holds one page of the expert list reply: the status fields inherited from HttpResult, plus data,
 * which carries the page number and a list of records that each wrap one Person. Nothing here
 * computes anything. Callers walk from data to recordList to each record's person. Each of these
 * object fields stays null until it is set, so every step needs a null check.
 */
package net.renvonia.haoyixue.ecp.android.localmodel;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;

import java.util.List;

/**
 * Reply of the expert (teacher) list: one page of experts.
 */
public class Teacher extends HttpResult {
    /**
     * Null until set; getData returns it as is and gives no empty default.
     */
    private TeacherInfo data;

    public TeacherInfo getData() {
        return data;
    }

    public void setData(TeacherInfo data) {
        this.data = data;
    }

    public static class TeacherInfo {
        /**
         * Page number of this reply; it reads 0 when never set, because an int field defaults to
         * 0.
         */
        private int currentPage;
        /**
         * Null rather than an empty list when never set, so check it before iterating.
         */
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

        public static class RecordListBean {
            /**
             * Null when the record carries no person, so callers must check it before reading any
             * name or key.
             */
            private Person person;

            public Person getPerson() {
                return person;
            }

            public void setPerson(Person person) {
                this.person = person;
            }

            /**
             * The expert's person record; sum_class_hour is the hours taught.
             */
            public static class Person {
                /**
                 * pkid, pk_person and pk_expert are three separate int keys that are never
                 * cross-checked here. Each reads 0 when never set, so 0 cannot be told apart from
                 * a missing key.
                 */
                private int pkid;
                private int pk_person;
                private int pk_expert;
                /**
                 * The String fields below stay null when never set; display code should supply its
                 * own fallback text.
                 */
                private String psnname;
                private String sex;
                private String career_type;
                private String head_img_url;
                private String corp_name;
                /**
                 * Kept as a double so fractional hours such as 1.5 survive; 0.0 when never set.
                 */
                private double sum_class_hour;

                public int getPkid() {
                    return pkid;
                }

                public void setPkid(int pkid) {
                    this.pkid = pkid;
                }

                public int getPk_person() {
                    return pk_person;
                }

                public void setPk_person(int pk_person) {
                    this.pk_person = pk_person;
                }

                public int getPk_expert() {
                    return pk_expert;
                }

                public void setPk_expert(int pk_expert) {
                    this.pk_expert = pk_expert;
                }

                public String getPsnname() {
                    return psnname;
                }

                public void setPsnname(String psnname) {
                    this.psnname = psnname;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public String getCareer_type() {
                    return career_type;
                }

                public void setCareer_type(String career_type) {
                    this.career_type = career_type;
                }

                public String getHead_img_url() {
                    return head_img_url;
                }

                public void setHead_img_url(String head_img_url) {
                    this.head_img_url = head_img_url;
                }

                public String getCorp_name() {
                    return corp_name;
                }

                public void setCorp_name(String corp_name) {
                    this.corp_name = corp_name;
                }

                public double getSum_class_hour() {
                    return sum_class_hour;
                }

                public void setSum_class_hour(double sum_class_hour) {
                    this.sum_class_hour = sum_class_hour;
                }
            }
        }
    }
}
