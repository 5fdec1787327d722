/*
 * Carries a single DataBean record under data as an HttpResult subclass and adds no logic beyond
 * getters and setters.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class SurveySetBean extends HttpResult {


    /**
     * One object rather than a list; it is null until set, so callers must check it before reading
     * its fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * question_count and sim_question_count are independent ints; nothing here keeps one within
     * the other, and both read 0 when unset.
     */
    public static class DataBean {

        private String catalog_name;
        private String dataSourceName;
        private int pk_catalog;
        private int question_count;
        private int sim_question_count;

        public String getCatalog_name() {
            return catalog_name;
        }

        public void setCatalog_name(String catalog_name) {
            this.catalog_name = catalog_name;
        }

        public String getDataSourceName() {
            return dataSourceName;
        }

        public void setDataSourceName(String dataSourceName) {
            this.dataSourceName = dataSourceName;
        }

        public int getPk_catalog() {
            return pk_catalog;
        }

        public void setPk_catalog(int pk_catalog) {
            this.pk_catalog = pk_catalog;
        }

        public int getQuestion_count() {
            return question_count;
        }

        public void setQuestion_count(int question_count) {
            this.question_count = question_count;
        }

        public int getSim_question_count() {
            return sim_question_count;
        }

        public void setSim_question_count(int sim_question_count) {
            this.sim_question_count = sim_question_count;
        }
    }
}
