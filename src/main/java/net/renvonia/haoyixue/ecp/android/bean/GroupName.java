/*
 * Response type that adds a list of DataBean entries to whatever HttpResult carries. Each entry is
 * a flat record of a domain id, an item name, an object type code, an id, a service string and a
 * point value, with plain accessors and no logic.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class GroupName extends HttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String domainid;
        private String item_name;
        private int object_type;
        private int pkid;
        private String service;
        /**
         * Kept as a double, so a fractional value from the response is held as received.
         */
        private double item_point;

        public String getDomainid() {
            return domainid;
        }

        public void setDomainid(String domainid) {
            this.domainid = domainid;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public int getObject_type() {
            return object_type;
        }

        public void setObject_type(int object_type) {
            this.object_type = object_type;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public double getItem_point() {
            return item_point;
        }

        /**
         * Takes an int, which Java widens to double on assignment; for example, 3 is stored as
         * 3.0.
         */
        public void setItem_point(int item_point) {
            this.item_point = item_point;
        }
    }
}
