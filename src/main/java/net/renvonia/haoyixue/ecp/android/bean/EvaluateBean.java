package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the course evaluation items: each item with its average grade and the grade the user
 * gave (0 = not graded yet).
 */
public class EvaluateBean extends HttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int pkid;
        private String content;
        private float avg_grade;
        private int grade;
        /**
         * Row number (1-based), set by the screen, not sent by the server.
         */
        private int index;

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public float getAvg_grade() {
            return avg_grade;
        }

        public void setAvg_grade(float avg_grade) {
            this.avg_grade = avg_grade;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
