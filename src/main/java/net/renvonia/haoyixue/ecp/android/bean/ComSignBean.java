/*
 * Carries a list of application entries on top of HttpResult. Each DataBean is a plain mutable
 * record with int state and type codes, int keys and a date kept as a String.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class ComSignBean extends HttpResult {

    /**
     * Null until setData; the setter stores the caller's list without copying it.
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
         * Plain int codes with no named constants or checks in this class; both read 0 until set.
         */
        private int apply_state;
        private int apply_type;
        /**
         * Kept as a String, unlike the long dates in the other beans, so comparing or sorting by
         * it is a text comparison unless it is parsed first.
         */
        private String dateof_apply;
        private int pk_person;
        private int pk_workshop;
        private int pkid;
        private String psnname;

        public String getPsnname() {
            return psnname;
        }

        public void setPsnname(String psnname) {
            this.psnname = psnname;
        }

        public int getApply_state() {
            return apply_state;
        }

        public void setApply_state(int apply_state) {
            this.apply_state = apply_state;
        }

        public int getApply_type() {
            return apply_type;
        }

        public void setApply_type(int apply_type) {
            this.apply_type = apply_type;
        }

        public String getDateof_apply() {
            return dateof_apply;
        }

        public void setDateof_apply(String dateof_apply) {
            this.dateof_apply = dateof_apply;
        }

        public int getPk_person() {
            return pk_person;
        }

        public void setPk_person(int pk_person) {
            this.pk_person = pk_person;
        }

        public int getPk_workshop() {
            return pk_workshop;
        }

        public void setPk_workshop(int pk_workshop) {
            this.pk_workshop = pk_workshop;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }
    }
}
