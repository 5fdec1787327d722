/*
 * Holds one parsed listing of a knowledge-share catalog: data splits into catalogs, the
 * sub-catalog folders, and courses, one page of course records. The two parts are independent
 * fields, so a reply can carry folders with no courses or the reverse, and either may be null.
 * Each course record carries its display text, read and like counts, registration state, the
 * positions it is tied to, and a forced flag whose Java type is left open.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the knowledge-share listing: the sub-catalogs (folders) of a catalog and one page of its
 * courses.
 */
public class CourseCategory extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CatalogsBean> catalogs;
        /**
         * An object, not a list: the page number and the page's records sit inside it, so readers
         * go through courses to reach recordList.
         */
        private CoursesBean courses;

        public List<CatalogsBean> getCatalogs() {
            return catalogs;
        }

        public void setCatalogs(List<CatalogsBean> catalogs) {
            this.catalogs = catalogs;
        }

        public CoursesBean getCourses() {
            return courses;
        }

        public void setCourses(CoursesBean courses) {
            this.courses = courses;
        }

        /**
         * A sub-catalog; contain is the number of courses it holds.
         */
        public static class CatalogsBean {
            private int pkid;
            private String code_name;
            /**
             * An int that reads 0 when unset, so an empty folder and one whose count was left out
             * look the same.
             */
            private int contain;
            private String img_url;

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

            public int getContain() {
                return contain;
            }

            public void setContain(int contain) {
                this.contain = contain;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }

        public static class CoursesBean {
            /**
             * Page number of this course page; the folder list has no paging field of its own.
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
             * One course of the page. reg_state 2 means finished; forced comes as a boolean or as a
             * number (1 = forced).
             */
            public static class RecordListBean {
                private int pkid;
                private String course_name;
                private String intro;
                private String img_url;
                /**
                 * Primitive, so an absent value reads false, which is the same as unread.
                 */
                private boolean readed;
                /**
                 * Reads 0 when unset; a test of reg_state == 2 treats 0 and every other value as
                 * not finished.
                 */
                private int reg_state;
                /**
                 * Null until set, so check it before walking the positions.
                 */
                private List<JobTypeid> coursePositions;
                /**
                 * Declared Object so that either shape from the reply fits, and readers branch
                 * with instanceof: a Boolean is used as is, and a Number goes through intValue().
                 * Comparing with equals does not work across types, because an Integer 1 and a
                 * Double 1.0 are not equal. For example, a Double 1.0 gives intValue() 1 and so
                 * counts as forced, while null means neither shape arrived.
                 */
                private Object forced;
                /**
                 * Counts are ints that read 0 when unset.
                 */
                private int thumbup_count;
                private int read_count;

                public int getPkid() {
                    return pkid;
                }

                public void setPkid(int pkid) {
                    this.pkid = pkid;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public void setCourse_name(String course_name) {
                    this.course_name = course_name;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }

                public boolean isReaded() {
                    return readed;
                }

                public void setReaded(boolean readed) {
                    this.readed = readed;
                }

                public int getReg_state() {
                    return reg_state;
                }

                public void setReg_state(int reg_state) {
                    this.reg_state = reg_state;
                }

                public List<JobTypeid> getCoursePositions() {
                    return coursePositions;
                }

                public void setCoursePositions(List<JobTypeid> coursePositions) {
                    this.coursePositions = coursePositions;
                }

                public Object getForced() {
                    return forced;
                }

                public void setForced(Object forced) {
                    this.forced = forced;
                }

                public int getThumbup_count() {
                    return thumbup_count;
                }

                public void setThumbup_count(int thumbup_count) {
                    this.thumbup_count = thumbup_count;
                }

                public int getRead_count() {
                    return read_count;
                }

                public void setRead_count(int read_count) {
                    this.read_count = read_count;
                }
            }
        }
    }
}
