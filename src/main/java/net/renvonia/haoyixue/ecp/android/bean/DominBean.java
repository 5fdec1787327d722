package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * The "resultBean" of the unit (server) list shown at login, read by Gson: the name to show and the
 * server of each unit.
 */
public class DominBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String server_name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }
    }
}
