/*
 * Wraps a response from HttpResult whose data is a list of people, each with a key, a name and a
 * status code.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonAttendBean extends HttpResult {

    /**
     * Null until it is set or filled from JSON, so callers must handle both a null list and an
     * empty one.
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
         * pk_person : 789
         * status : 0
         */

        private int pk_person;
        private String psnname;
        /**
         * Gson maps the JSON key status onto statusX. The Java field can be renamed without
         * changing the wire format as long as the annotation keeps "status".
         */
        @SerializedName("status")
        private int statusX;

        public int getPk_person() {
            return pk_person;
        }

        public void setPk_person(int pk_person) {
            this.pk_person = pk_person;
        }

        public String getPsnname() {
            return psnname;
        }

        public void setPsnname(String psnname) {
            this.psnname = psnname;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }
    }
}
