/*
 * Represents a two-level tag tree delivered as a list. Each DataBean is a top-level node that
 * carries its children in courseTags as CourseTagsBean entries. Child entries also have a
 * parent_code that, in the sample record, matches the parent node's code_id; that lets a child be
 * traced back without an object reference. Both levels keep the same counting, ordering and sealed
 * fields, and their getters and setters store and return values unchanged.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class CourseTagBean extends HttpResult {

    /**
     * Null until assigned. An empty list and null are distinct states, and readers should handle
     * both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Top-level node. children_count is a stored number, not computed from courseTags: in the
     * sample it is 17, while courseTags lists six entries. Code must not use one in place of the
     * other.
     */
    public static class DataBean {
        /**
         * children_count : 17
         * code_id : fWpoJn+S
         * code_name : 学分项目
         * contain : 1
         * node_type : 1
         * pkid : 760
         * sealed : false
         * seq : 4
         * courseTags : [{"children_count":0,"code_id":"li8dP9mK","code_name":"精准屈光手术项目","contain":1,"node_type":0,"parent_code":"fWpoJn+S","pkid":762,"sealed":false,"seq":0},{"children_count":0,"code_id":"RYjrNAcr","code_name":"屈光手术","contain":1,"node_type":0,"parent_code":"fWpoJn+S","pkid":766,"sealed":false,"seq":0},{"children_count":0,"code_id":"mHWiah9Z","code_name":"隐形眼镜继续教育项目","contain":1,"node_type":0,"parent_code":"fWpoJn+S","pkid":761,"sealed":false,"seq":1},{"children_count":0,"code_id":"LsP8iP6n","code_name":"老视手术项目","contain":1,"node_type":0,"parent_code":"fWpoJn+S","pkid":763,"sealed":false,"seq":0},{"children_count":0,"code_id":"eC5g/Y5h","code_name":"白内障手术项目","contain":1,"node_type":0,"parent_code":"fWpoJn+S","pkid":765,"sealed":false,"seq":1},{"children_count":0,"code_id":"89UrMl+F","code_name":"眼底病项目","contain":1,"node_type":0,"parent_code":"fWpoJn+S","pkid":764,"sealed":false,"seq":0}]
         */

        private int children_count;
        private String code_id;
        private String code_name;
        /**
         * contain and node_type are raw int codes. The bean gives no names for their values and
         * does no range checking.
         */
        private int contain;
        private int node_type;
        private int pkid;
        /**
         * Defaults to false when the value is never assigned.
         */
        private boolean sealed;
        /**
         * Ordering value kept as given. Several children in the sample share seq 0 and two share
         * seq 1, so ordering by seq alone leaves ties that need a second key such as pkid.
         */
        private int seq;
        /**
         * Children of this node. The getter returns this same list instance, and the list is null
         * when none was assigned.
         */
        private List<CourseTagsBean> courseTags;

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

        public int getNode_type() {
            return node_type;
        }

        public void setNode_type(int node_type) {
            this.node_type = node_type;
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

        public List<CourseTagsBean> getCourseTags() {
            return courseTags;
        }

        public void setCourseTags(List<CourseTagsBean> courseTags) {
            this.courseTags = courseTags;
        }

        /**
         * Child node. It has no child list of its own, so the tree ends at two levels. Its
         * children_count is 0 in every sample entry.
         */
        public static class CourseTagsBean {
            /**
             * children_count : 0
             * code_id : li8dP9mK
             * code_name : 精准屈光手术项目
             * contain : 1
             * node_type : 0
             * parent_code : fWpoJn+S
             * pkid : 762
             * sealed : false
             * seq : 0
             */

            private int children_count;
            private String code_id;
            private String code_name;
            private int contain;
            private int node_type;
            /**
             * Links back to the parent by code rather than by reference. Finding a child's parent
             * means searching the top-level list for a DataBean whose code_id equals this value.
             */
            private String parent_code;
            /**
             * Distinct from code_id. The sample gives each child both a numeric pkid and a string
             * code_id, and the two must not be swapped.
             */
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

            public int getContain() {
                return contain;
            }

            public void setContain(int contain) {
                this.contain = contain;
            }

            public int getNode_type() {
                return node_type;
            }

            public void setNode_type(int node_type) {
                this.node_type = node_type;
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
