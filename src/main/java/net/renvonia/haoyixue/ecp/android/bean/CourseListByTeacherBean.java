/*
 * Holds the parsed list of courses one expert teaches, each reduced to key, course name and
 * picture address. data is a bare list, not a paged wrapper, so there are no page numbers to
 * follow.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the courses-by-teacher request: the courses an expert teaches.
 */
public class CourseListByTeacherBean extends HttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int key that reads 0 when unset; course_name and img_url stay null then.
         */
        private int pkid;
        private String course_name;
        private String img_url;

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

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
