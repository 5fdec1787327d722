/*
 * Holds a response that extends HttpResult and carries one DataBean payload: a person's job
 * profile in PersonInfoBean and a list of LevelsBean entries. Data flows one way, from a mapper
 * into the nested objects and then out through getters; no method computes, validates or links one
 * object to another. Each level of nesting can be null (data, then personInfo or levels), so
 * reading a job name means calling getData, then getPersonInfo, then getJob_name, checking each
 * step. No serialization annotations appear, so the field names as written are the keys a
 * reflective mapper matches.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class JobBean extends HttpResult {

    /**
     * data stays null until set; nothing here creates a default DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is static, so it can be built and filled without an outer JobBean.
     */
    public static class DataBean {

        private PersonInfoBean personInfo;
        /**
         * levels is held by reference. A null list and an empty list are different states, and
         * callers iterating it must handle both.
         */
        private List<LevelsBean> levels;

        public PersonInfoBean getPersonInfo() {
            return personInfo;
        }

        public void setPersonInfo(PersonInfoBean personInfo) {
            this.personInfo = personInfo;
        }

        public List<LevelsBean> getLevels() {
            return levels;
        }

        public void setLevels(List<LevelsBean> levels) {
            this.levels = levels;
        }

        /**
         * PersonInfoBean holds the person's job fields as separate strings plus two int keys.
         * job_level_id is a String while pk_joblevel is an int, so the two identifiers cannot be
         * compared without a conversion.
         */
        public static class PersonInfoBean {

            private String dataSourceName;
            private String img_url;
            private String job_level_id;
            private String job_level_name;
            private String job_name;
            /**
             * pk_joblevel and pk_jobtypepro default to 0 when unset, which cannot be told apart
             * from a real 0.
             */
            private int pk_joblevel;
            private int pk_jobtypepro;
            private String pro_name;
            private String psnname;
            private String work_code;
            private String work_desc;
            /**
             * work_levels is a single String, not a list; any structure inside it is left to the
             * caller to parse.
             */
            private String work_levels;
            private String work_name;
            private String work_scope;

            public String getDataSourceName() {
                return dataSourceName;
            }

            public void setDataSourceName(String dataSourceName) {
                this.dataSourceName = dataSourceName;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getJob_level_id() {
                return job_level_id;
            }

            public void setJob_level_id(String job_level_id) {
                this.job_level_id = job_level_id;
            }

            public String getJob_level_name() {
                return job_level_name;
            }

            public void setJob_level_name(String job_level_name) {
                this.job_level_name = job_level_name;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }

            public int getPk_joblevel() {
                return pk_joblevel;
            }

            public void setPk_joblevel(int pk_joblevel) {
                this.pk_joblevel = pk_joblevel;
            }

            public int getPk_jobtypepro() {
                return pk_jobtypepro;
            }

            public void setPk_jobtypepro(int pk_jobtypepro) {
                this.pk_jobtypepro = pk_jobtypepro;
            }

            public String getPro_name() {
                return pro_name;
            }

            public void setPro_name(String pro_name) {
                this.pro_name = pro_name;
            }

            public String getPsnname() {
                return psnname;
            }

            public void setPsnname(String psnname) {
                this.psnname = psnname;
            }

            public String getWork_code() {
                return work_code;
            }

            public void setWork_code(String work_code) {
                this.work_code = work_code;
            }

            public String getWork_desc() {
                return work_desc;
            }

            public void setWork_desc(String work_desc) {
                this.work_desc = work_desc;
            }

            public String getWork_levels() {
                return work_levels;
            }

            public void setWork_levels(String work_levels) {
                this.work_levels = work_levels;
            }

            public String getWork_name() {
                return work_name;
            }

            public void setWork_name(String work_name) {
                this.work_name = work_name;
            }

            public String getWork_scope() {
                return work_scope;
            }

            public void setWork_scope(String work_scope) {
                this.work_scope = work_scope;
            }
        }


        /**
         * LevelsBean describes one entry of the levels list: a code id and name, counters, flags
         * and a seq value. The class does not sort or compare entries by seq.
         */
        public static class LevelsBean {

            /**
             * children_count, contain and count are three separate ints; none is derived from
             * another or from the size of any list.
             */
            private int children_count;
            private String code_id;
            private String code_name;
            private String codesetid;
            private int contain;
            private int count;
            /**
             * dataSourceName appears both here and in PersonInfoBean. Each object keeps its own
             * value, and nothing here keeps them in step.
             */
            private String dataSourceName;
            private String domainid;
            /**
             * pkid is an int id for each entry, and nothing here rejects duplicates across the
             * list.
             */
            private int pkid;
            /**
             * sealed is a boolean read through isSealed, and it defaults to false.
             */
            private boolean sealed;
            private int seq;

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

            public String getCodesetid() {
                return codesetid;
            }

            public void setCodesetid(String codesetid) {
                this.codesetid = codesetid;
            }

            public int getContain() {
                return contain;
            }

            public void setContain(int contain) {
                this.contain = contain;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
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
}
