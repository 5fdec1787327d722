/*
 * Wraps one person record in the data member of an HttpResult reply. DataBean holds a pkid, a
 * psnname, a person_description and a dataSourceName, each with a plain getter and setter.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class ExpertStudentBean extends HttpResult  {

    /**
     * Stays null until set, so getData().getPsnname() throws NullPointerException when no data was
     * filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String dataSourceName;
        private String person_description;
        private int pkid;
        private String psnname;

        public String getDataSourceName() {
            return dataSourceName;
        }

        public void setDataSourceName(String dataSourceName) {
            this.dataSourceName = dataSourceName;
        }

        public String getPerson_description() {
            return person_description;
        }

        public void setPerson_description(String person_description) {
            this.person_description = person_description;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public String getPsnname() {
            return psnname;
        }

        public void setPsnname(String psnname) {
            this.psnname = psnname;
        }
    }
}
