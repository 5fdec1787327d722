/*
 * Models a response whose data is a list of entries. Each entry has code_id and code_name strings,
 * a parent_code string, an int children_count, two boolean flags, and bookkeeping values such as
 * createby and a long createon. The class only stores values. parent_code and children_count are
 * independent fields, so nothing checks that a count matches the entries that name that code as
 * parent.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class SearchExamBean  extends HttpResult {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * ifclick is declared apart from the other fields and is an int rather than a boolean. It
         * can hold any int and starts at 0 until set.
         */
        private int ifclick;

        private int children_count;
        private String code_id;
        private String code_name;
        private int contain;
        private String createby;
        private long createon;
        private String dataSourceName;
        private String domainid;
        /**
         * is_public and sealed are both booleans but have differently shaped getters: isIs_public
         * keeps the is prefix of the field name, while isSealed adds one.
         */
        private boolean is_public;
        private String parent_code;
        private int pkid;
        private boolean sealed;
        /**
         * seq is an int stored as given; this class does not sort entries by it.
         */
        private int seq;

        public int getIfclick() {
            return ifclick;
        }

        public void setIfclick(int ifclick) {
            this.ifclick = ifclick;
        }

        public int getChildren_count() {
            return children_count;
        }

        public void setChildren_count(int children_count) {
            this.children_count = children_count;
        }

        public String getCode_id() {
            return code_id;
        }

        public void setCode_id(String code_id) {
            this.code_id = code_id;
        }

        public String getCode_name() {
            return code_name;
        }

        public void setCode_name(String code_name) {
            this.code_name = code_name;
        }

        public int getContain() {
            return contain;
        }

        public void setContain(int contain) {
            this.contain = contain;
        }

        public String getCreateby() {
            return createby;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public long getCreateon() {
            return createon;
        }

        public void setCreateon(long createon) {
            this.createon = createon;
        }

        public String getDataSourceName() {
            return dataSourceName;
        }

        public void setDataSourceName(String dataSourceName) {
            this.dataSourceName = dataSourceName;
        }

        public String getDomainid() {
            return domainid;
        }

        public void setDomainid(String domainid) {
            this.domainid = domainid;
        }

        public boolean isIs_public() {
            return is_public;
        }

        public void setIs_public(boolean is_public) {
            this.is_public = is_public;
        }

        public String getParent_code() {
            return parent_code;
        }

        public void setParent_code(String parent_code) {
            this.parent_code = parent_code;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public boolean isSealed() {
            return sealed;
        }

        public void setSealed(boolean sealed) {
            this.sealed = sealed;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }
    }
}
