package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the course study time of a person: the courses studied and the total time.
 */
public class CoursetimelistBean extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CourseinfoesBean> courseinfos;
        /**
         * Total study time, in minutes.
         */
        private int sumduration;

        public List<CourseinfoesBean> getCourseinfos() {
            return courseinfos;
        }

        public void setCourseinfos(List<CourseinfoesBean> courseinfos) {
            this.courseinfos = courseinfos;
        }

        public int getSumduration() {
            return sumduration;
        }

        public void setSumduration(int sumduration) {
            this.sumduration = sumduration;
        }
    }
}
