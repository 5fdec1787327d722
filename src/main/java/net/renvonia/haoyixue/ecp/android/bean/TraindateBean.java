/*
 * Holds the modules of a workshop. DataBean lists RecordListBean modules, each with a title and a
 * list of WorkshopSchedulesBean entries. Each entry gives an id, title, type code, begin and end
 * times, and the keys of the arrangement and course it links to. There are no page fields, and
 * every type only stores and returns values, so ordering, time checks and dispatch on the type are
 * left to callers.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the module list of a workshop: each module with its schedules.
 */
public class TraindateBean extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; the getter returns the stored list itself.
         */
        private List<RecordListBean> recordList;

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        public static class RecordListBean {
            private String title;
            /**
             * Each module's schedules sit in their own list, which may be null for a module set
             * without one.
             */
            private List<WorkshopSchedulesBean> workshopSchedules;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<WorkshopSchedulesBean> getWorkshopSchedules() {
                return workshopSchedules;
            }

            public void setWorkshopSchedules(List<WorkshopSchedulesBean> workshopSchedules) {
                this.workshopSchedules = workshopSchedules;
            }

            /**
             * One schedule of a module. schedule_type says what it is (course, exam, live, ...);
             * pk_arrange and pk_course name the exam arrangement or course it opens. Times are
             * milliseconds.
             */
            public static class WorkshopSchedulesBean {
                private int pkid;
                private String title;
                /**
                 * An int code with no constants or checks here to restrict it, so an unknown code
                 * is stored as is.
                 */
                private int schedule_type;
                /**
                 * Both times are longs that read 0 when unset, and nothing here enforces
                 * timeof_begin <= timeof_end.
                 */
                private long timeof_begin;
                private long timeof_end;
                /**
                 * pk_arrange and pk_course are ints that read 0 when not given. A schedule that
                 * links to only one of them still carries 0 in the other.
                 */
                private int pk_arrange;
                private int pk_course;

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

                public int getSchedule_type() {
                    return schedule_type;
                }

                public void setSchedule_type(int schedule_type) {
                    this.schedule_type = schedule_type;
                }

                public long getTimeof_begin() {
                    return timeof_begin;
                }

                public void setTimeof_begin(long timeof_begin) {
                    this.timeof_begin = timeof_begin;
                }

                public long getTimeof_end() {
                    return timeof_end;
                }

                public void setTimeof_end(long timeof_end) {
                    this.timeof_end = timeof_end;
                }

                public int getPk_arrange() {
                    return pk_arrange;
                }

                public void setPk_arrange(int pk_arrange) {
                    this.pk_arrange = pk_arrange;
                }

                public int getPk_course() {
                    return pk_course;
                }

                public void setPk_course(int pk_course) {
                    this.pk_course = pk_course;
                }
            }
        }
    }
}
