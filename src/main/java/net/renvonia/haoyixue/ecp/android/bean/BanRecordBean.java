/*
 * Carries a list of ban entries on top of the fields HttpResult provides. Each DataBean is a plain
 * mutable record of getter and setter pairs with no checks or logic, so every value is whatever
 * was last stored.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class BanRecordBean extends HttpResult {

    /**
     * Null until setData is called, so callers iterating it need a null check first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private boolean ban_operation;
        private String dataSourceName;
        /**
         * A long, unlike the String date in ComSignBean; reads 0 until set.
         */
        private long dateof_ban;
        private int pk_person;
        private int pkid;
        private String psnname;
        private int study_point;
        private String username;

        /**
         * The boolean getter keeps the whole field name after the is prefix, giving
         * isBan_operation rather than isBanOperation.
         */
        public boolean isBan_operation() {
            return ban_operation;
        }

        public void setBan_operation(boolean ban_operation) {
            this.ban_operation = ban_operation;
        }

        public String getDataSourceName() {
            return dataSourceName;
        }

        public void setDataSourceName(String dataSourceName) {
            this.dataSourceName = dataSourceName;
        }

        public long getDateof_ban() {
            return dateof_ban;
        }

        public void setDateof_ban(long dateof_ban) {
            this.dateof_ban = dateof_ban;
        }

        public int getPk_person() {
            return pk_person;
        }

        public void setPk_person(int pk_person) {
            this.pk_person = pk_person;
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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getStudy_point() {
            return study_point;
        }

        public void setStudy_point(int study_point) {
            this.study_point = study_point;
        }
    }
}
