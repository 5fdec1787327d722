/*
 * Holds the list of point awards sent as the request body. The caller builds one PointBean per
 * recipient and score item, fills it through the setters, and puts the list on the outer bean.
 * Nothing here checks the values, so sums and ranges are up to the caller.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Request body, written by fastjson, that shares out the reward of a hard question:
 * {"points":[...]}.
 */
public class HardQuestionPointBean {
    /**
     * Null until setPoints is called. The list is stored as given, so later changes the caller
     * makes to it show up in what is written.
     */
    private List<PointBean> points;

    public List<PointBean> getPoints() {
        return points;
    }

    public void setPoints(List<PointBean> points) {
        this.points = points;
    }

    /**
     * Points given to one object (object_type 0 = a person) for one score item, in a year and
     * month.
     */
    public static class PointBean {
        private int pk_pointitem;
        private int object_type;
        private int pk_object;
        /**
         * A double, so a share of the reward can be fractional; the other fields are whole keys or
         * calendar parts.
         */
        private double point;
        private int pyear;
        private int pmonth;

        public int getPk_pointitem() {
            return pk_pointitem;
        }

        public void setPk_pointitem(int pk_pointitem) {
            this.pk_pointitem = pk_pointitem;
        }

        public int getObject_type() {
            return object_type;
        }

        public void setObject_type(int object_type) {
            this.object_type = object_type;
        }

        public int getPk_object() {
            return pk_object;
        }

        public void setPk_object(int pk_object) {
            this.pk_object = pk_object;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public int getPyear() {
            return pyear;
        }

        public void setPyear(int pyear) {
            this.pyear = pyear;
        }

        public int getPmonth() {
            return pmonth;
        }

        public void setPmonth(int pmonth) {
            this.pmonth = pmonth;
        }
    }
}
