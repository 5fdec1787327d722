/*
 * Holds a response whose data is a list of per-person entries, each with a boolean flag, an int
 * pk_person value, a psnname string and an int thumbup_count. The class only stores and returns
 * values; its fields start at Java defaults (false, 0, null) until a setter or a deserializer
 * fills them.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class QuestionPersonBean extends HttpResult{


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean is_agree;
        private int pk_person;
        private String psnname;
        private int thumbup_count;

        /**
         * The getter keeps the is prefix of the field name is_agree and adds another, giving
         * isIs_agree.
         */
        public boolean isIs_agree() {
            return is_agree;
        }

        public void setIs_agree(boolean is_agree) {
            this.is_agree = is_agree;
        }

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

        public int getThumbup_count() {
            return thumbup_count;
        }

        public void setThumbup_count(int thumbup_count) {
            this.thumbup_count = thumbup_count;
        }
    }
}
