/*
 * Holds a two-level list response. The data list carries top-level entries, and each entry carries
 * its own list of child entries whose fields repeat the parent's and add parent_code. Both nested
 * classes are plain static holders with one getter and one setter per field and no logic, so
 * whatever fills them decides every value; the sibling beans here are filled by Gson. A child is
 * linked to its parent only by where it sits in child_codeItems and by the parent_code string, and
 * no code here checks that the two agree.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Inherits the shared response fields from HttpResult and adds only the data list.
 */
public class NewScoreBean extends HttpResult {

    /**
     * Stays null until setData is called or a parser sets it, so callers must check for null as
     * well as for an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One top-level entry. It declares no constructor, so the implicit no-arg one lets a
     * reflective parser build it.
     */
    public static class DataBean {
        /**
         * Kept as an int beside the child list, but nothing here ties it to
         * child_codeItems.size(). The two can differ, for example a count of 3 with a null list.
         */
        private int children_count;
        /**
         * Field names keep their underscores as they stand because a field-name based parser
         * matches keys literally. Renaming a field would leave it unfilled.
         */
        private String code_id;
        private String code_name;
        private String codesetid;
        private int contain;
        private String dataSourceName;
        private String domainid;
        private int pkid;
        /**
         * Primitive fields like this one fall back to false or 0 when the source omits them, so a
         * missing value can't be told apart from a real false or 0.
         */
        private boolean sealed;
        private int seq;
        /**
         * Null when the source had no key for it. Both an empty list and null are possible, and
         * callers must handle them separately.
         */
        private List<ChildCodeItemsBean> child_codeItems;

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

        public List<ChildCodeItemsBean> getChild_codeItems() {
            return child_codeItems;
        }

        public void setChild_codeItems(List<ChildCodeItemsBean> child_codeItems) {
            this.child_codeItems = child_codeItems;
        }

        /**
         * Child entry with the same fields as DataBean plus parent_code and no further list, so
         * the tree in this shape stops at two levels.
         */
        public static class ChildCodeItemsBean {
            private int children_count;
            private String code_id;
            private String code_name;
            private String codesetid;
            private int contain;
            private String dataSourceName;
            private String domainid;
            /**
             * Plain string copied from the source. Nothing here checks it against the enclosing
             * entry's code_id.
             */
            private String parent_code;
            private int pkid;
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
}
