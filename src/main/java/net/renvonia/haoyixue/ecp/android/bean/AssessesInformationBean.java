package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the assessment (or course appraisal) question list; my_score is the score the user
 * already gave a question.
 */
public class AssessesInformationBean extends HttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int pkid;
        private String title;
        /**
         * Highest score a question can be given (the score slider's range).
         */
        private int max_score;
        private int my_score;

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

        public int getMax_score() {
            return max_score;
        }

        public void setMax_score(int max_score) {
            this.max_score = max_score;
        }

        public int getMy_score() {
            return my_score;
        }

        public void setMy_score(int my_score) {
            this.my_score = my_score;
        }
    }
}
