/*
 * Wraps a list of score records in the shared response. Each record is a flat holder of ids,
 * names, two scores, timestamps and a status code, with no logic. The only mapping rule is the
 * Gson annotation that reads the key status into statusX; every other field is read under its own
 * name. The getters and setters appear in a different order from the fields, which has no effect.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adds only the data list to what HttpResult carries.
 */
public class NewpointBean extends HttpResult {

    /**
     * Null until set, so callers check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Time values are held as long so that large numbers fit without overflow. A missing key
         * leaves 0.
         */
        private long approve_time;
        private String child_name;
        private long createon;
        private String dataSourceName;
        private int file_count;
        private String modifiedby;
        private long modifiedon;
        private String parent_name;
        /**
         * Id-like fields are plain ints. A missing key leaves 0, so 0 can't be told apart from an
         * absent value.
         */
        private int pk_approver;
        private int pk_person;
        private int pk_scoreitem;
        private int pk_scorevalue;
        private int pkid;
        /**
         * real_score and self_score are doubles, so fractional values such as 2.5 are kept. Both
         * default to 0.0 when absent, which can't be told apart from a real zero.
         */
        private double real_score;
        private double self_score;
        /**
         * Gson reads the JSON key status into statusX. Renaming the Java field keeps the mapping,
         * but changing the annotation string breaks it.
         */
        @SerializedName("status")
        private int statusX;
        /**
         * Like the other String fields here, this is null when its key is missing.
         */
        private String value_name;

        public double getReal_score() {
            return real_score;
        }

        public void setReal_score(double real_score) {
            this.real_score = real_score;
        }

        public String getChild_name() {
            return child_name;
        }

        public void setChild_name(String child_name) {
            this.child_name = child_name;
        }

        public String getDataSourceName() {
            return dataSourceName;
        }

        public void setDataSourceName(String dataSourceName) {
            this.dataSourceName = dataSourceName;
        }

        public int getFile_count() {
            return file_count;
        }

        public void setFile_count(int file_count) {
            this.file_count = file_count;
        }

        public String getParent_name() {
            return parent_name;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public int getPk_person() {
            return pk_person;
        }

        public void setPk_person(int pk_person) {
            this.pk_person = pk_person;
        }

        public int getPk_scoreitem() {
            return pk_scoreitem;
        }

        public void setPk_scoreitem(int pk_scoreitem) {
            this.pk_scoreitem = pk_scoreitem;
        }

        public int getPk_scorevalue() {
            return pk_scorevalue;
        }

        public void setPk_scorevalue(int pk_scorevalue) {
            this.pk_scorevalue = pk_scorevalue;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public double getSelf_score() {
            return self_score;
        }

        public void setSelf_score(double self_score) {
            this.self_score = self_score;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public String getValue_name() {
            return value_name;
        }

        public void setValue_name(String value_name) {
            this.value_name = value_name;
        }

        public String getModifiedby() {
            return modifiedby;
        }

        public void setModifiedby(String modifiedby) {
            this.modifiedby = modifiedby;
        }

        public long getModifiedon() {
            return modifiedon;
        }

        public void setModifiedon(long modifiedon) {
            this.modifiedon = modifiedon;
        }

        public long getApprove_time() {
            return approve_time;
        }

        public void setApprove_time(long approve_time) {
            this.approve_time = approve_time;
        }

        public long getCreateon() {
            return createon;
        }

        public void setCreateon(long createon) {
            this.createon = createon;
        }

        public int getPk_approver() {
            return pk_approver;
        }

        public void setPk_approver(int pk_approver) {
            this.pk_approver = pk_approver;
        }

    }
}
