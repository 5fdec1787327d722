/*
 * Represents a catalog response as a flat list of DataBean nodes, each a named category with
 * counting, ordering, visibility and sealed fields. A node can name its parent through
 * parent_code, so the hierarchy is expressed by matching codes across the list rather than by
 * nested lists. Getters and setters store and return values unchanged, and unset primitives read
 * as 0 or false.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * 电子图书目录
 */

public class EbookCatalog extends HttpResult {

    /**
     * data : [{"children_count":14,"code_id":"31FPzvx7","code_name":"眼科必读","contain":3,"createon":1502080649000,"dataSourceName":"JdyScmDataSource","domainid":"59604ff1-1d22-4c6d-bc9b-47d50118e914","is_public":false,"pkid":19,"sealed":false,"seq":2}]
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, or null when no list was assigned.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One catalog node. children_count is a stored figure, not counted from anything here, because
     * this type holds no child list.
     */
    public static class DataBean {
        /**
         * children_count : 14
         * code_id : 31FPzvx7
         * code_name : 眼科必读
         * contain : 3
         * createon : 1502080649000
         * dataSourceName : JdyScmDataSource
         * domainid : 59604ff1-1d22-4c6d-bc9b-47d50118e914
         * is_public : false
         * pkid : 19
         * sealed : false
         * seq : 2
         */

        private int children_count;
        private String code_id;
        private String code_name;
        private int contain;
        /**
         * String, unlike the numeric id fields. It is null unless assigned.
         */
        private String createby;
        /**
         * Long because the sample value 1502080649000 is larger than Integer.MAX_VALUE.
         */
        private long createon;
        private String dataSourceName;
        /**
         * Kept as a String because the sample value mixes letters, digits and hyphens. ExamBean
         * declares its domainid as int, so the two cannot be compared without conversion.
         */
        private String domainid;
        /**
         * Defaults to false. The getter is isIs_public because the accessor prefix is put before
         * the field name as written.
         */
        private boolean is_public;
        private int pkid;
        private boolean sealed;
        private int seq;
        /**
         * Null unless assigned. A node's children are found by comparing this value with the
         * code_id of the other nodes in the list.
         */
        private String parent_code;
        private String img_url;  //图片

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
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

        public String getParent_code() {
            return parent_code;
        }

        public void setParent_code(String parent_code) {
            this.parent_code = parent_code;
        }
    }
}
