/*
 * Holds a response that extends HttpResult with a list of DataBean code entries. Each entry
 * carries an id, a name, counters, a node type and a sealed flag. Beyond getters and setters,
 * DataBean only adds toString for readable output.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class JobTypeBean extends HttpResult {


    /**
     * data is null until set, and an empty list is a distinct state from null.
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
         * children_count is a stored number, not computed from any list held here.
         */
        private int children_count;
        private String code_id;
        private String code_name;
        private int contain;
        private String domainid;
        /**
         * node_type is an int whose values this class does not interpret.
         */
        private int node_type;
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

        public String getDomainid() {
            return domainid;
        }

        public void setDomainid(String domainid) {
            this.domainid = domainid;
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

        /**
         * Lists all nine fields in declaration order and wraps the three Strings in single quotes.
         * A null String prints as 'null', so code_id null and pkid 7 appear as "code_id='null'"
         * and "pkid=7" inside the braces.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "children_count=" + children_count +
                    ", code_id='" + code_id + '\'' +
                    ", code_name='" + code_name + '\'' +
                    ", contain=" + contain +
                    ", domainid='" + domainid + '\'' +
                    ", node_type=" + node_type +
                    ", pkid=" + pkid +
                    ", sealed=" + sealed +
                    ", seq=" + seq +
                    '}';
        }
    }
}
