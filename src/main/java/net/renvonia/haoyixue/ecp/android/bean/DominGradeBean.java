/*
 * Holds the parsed two-level domain tree used at registration: each top-level domain has its code,
 * name and a list of child domains. The children carry only code and name, so the tree stops at
 * two levels. Unlike the reply beans beside it, this class does not extend HttpResult, so it
 * carries only data.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * The "resultBean" of the domain tree shown at registration (read by fastjson): each domain with
 * its child domains.
 */
public class DominGradeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * code_id is a String, not an int, so compare it with equals rather than ==.
         */
        private String code_id;
        private String code_name;
        /**
         * Null until set, so check it before walking the children.
         */
        private List<DomainChildrenBean> domain_children;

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

        public List<DomainChildrenBean> getDomain_children() {
            return domain_children;
        }

        public void setDomain_children(List<DomainChildrenBean> domain_children) {
            this.domain_children = domain_children;
        }

        public static class DomainChildrenBean {
            private String code_id;
            private String code_name;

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
        }
    }
}
