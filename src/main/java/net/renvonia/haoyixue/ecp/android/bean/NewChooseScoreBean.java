/*
 * Holds the list of values a score item offers. data holds one DataBean per choice, with its key,
 * a label to show and the number it is worth.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the score values of a score item: the values the user can pick.
 */
public class NewChooseScoreBean extends HttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int pkid;
        private String item_name;
        /**
         * A double, so a choice can be worth a fractional score such as 0.5.
         */
        private double value;

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
