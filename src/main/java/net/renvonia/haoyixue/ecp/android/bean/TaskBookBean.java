/*
 * Wraps one DataBean under data as an HttpResult subclass; the nested record keeps its scores as
 * doubles and its year as a String, with accessors only.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class TaskBookBean extends HttpResult {


    /**
     * Null until set; getData returns this object itself, not a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * current_score and score are doubles, so fractional values survive; nothing here limits
         * current_score to score, and both read 0.0 when unset.
         */
        private double current_score;
        private String content;
        private String dataSourceName;
        private int pk_owner;
        private int pkid;
        private double score;
        /**
         * task_year is a String rather than a number, so sorting or comparing years is textual
         * unless a caller parses it first.
         */
        private String task_year;

        public double getCurrent_score() {
            return current_score;
        }

        public void setCurrent_score(double current_score) {
            this.current_score = current_score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDataSourceName() {
            return dataSourceName;
        }

        public void setDataSourceName(String dataSourceName) {
            this.dataSourceName = dataSourceName;
        }

        public int getPk_owner() {
            return pk_owner;
        }

        public void setPk_owner(int pk_owner) {
            this.pk_owner = pk_owner;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getTask_year() {
            return task_year;
        }

        public void setTask_year(String task_year) {
            this.task_year = task_year;
        }
    }
}
