package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the college (domain) list; code_id is sent as the domainid header when the user switches
 * college.
 */
public class DomainsBean extends HttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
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
