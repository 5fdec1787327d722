package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of a ranking (persons, branches or units). The screens copy the name and score that the
 * ranking shows into realName and realScore. The records are also kept as a fastjson cache.
 */
public class Rank extends HttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String code_name;
        private String psnname;
        private String name;
        private String corp;
        /**
         * Score of the month.
         */
        private int score;
        private int score_year;
        private double point;
        /**
         * Name shown in the ranking, set by the screen.
         */
        private String realName;
        /**
         * Score shown in the ranking, set by the screen.
         */
        private int realScore;

        public String getCode_name() {
            return code_name;
        }

        public void setCode_name(String code_name) {
            this.code_name = code_name;
        }

        public String getPsnname() {
            return psnname;
        }

        public void setPsnname(String psnname) {
            this.psnname = psnname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCorp() {
            return corp;
        }

        public void setCorp(String corp) {
            this.corp = corp;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getScore_year() {
            return score_year;
        }

        public void setScore_year(int score_year) {
            this.score_year = score_year;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getRealScore() {
            return realScore;
        }

        public void setRealScore(int realScore) {
            this.realScore = realScore;
        }
    }
}
