/*
 * Carries one point record under a point key. PointBean holds the record's ids, object type,
 * period fields, note and point amount. The outer object is only a holder with a getter and
 * setter. PointBean can be filled all at once through its ten-argument constructor and changed
 * field by field afterwards through its setters.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class PointUpdate {

    /**
     * point : {"pkid":2760,"pk_pointitem":25,"pk_object":100202,"item_value":"true","notes":"测试第一期考试加3分","createon":0,"object_type":2,"pyear":2018,"pmonth":3}
     */

    private PointBean point;

    public PointBean getPoint() {
        return point;
    }

    public void setPoint(PointBean point) {
        this.point = point;
    }

    /**
     * No no-argument constructor is declared, so Java code that creates a PointBean must call the
     * ten-argument constructor.
     */
    public static class PointBean {
        /**
         * pkid : 2760
         * pk_pointitem : 25
         * pk_object : 100202
         * item_value : true
         * notes : 测试第一期考试加3分
         * createon : 0
         * object_type : 2
         * pyear : 2018
         * pmonth : 3
         */

        private int pkid;
        private int pk_pointitem;
        private int pk_object;
        /**
         * The sample holds the quoted string "true", which is why this is a String rather than a
         * boolean; callers compare text, not a flag.
         */
        private String item_value;
        private String notes;
        /**
         * A long, while the other numeric fields are int, so wider values fit here.
         */
        private long createon;
        private int object_type;
        private int pyear;
        private int pmonth;
        /**
         * The point amount as a float; it does not appear in the sample JSON above. It shares the
         * name point with the outer holder's field, but it is a number, not a PointBean.
         */
        private float point;

        /**
         * Assigns all ten fields in parameter order. The numeric arguments are primitives and
         * cannot be null, while item_value and notes are stored as passed, null included.
         */
        public PointBean(int pkid, int pk_pointitem, int pk_object, String item_value, String notes,
                         long createon, int object_type, int pyear, int pmonth, float point) {
            this.pkid = pkid;
            this.pk_pointitem = pk_pointitem;
            this.pk_object = pk_object;
            this.item_value = item_value;
            this.notes = notes;
            this.createon = createon;
            this.object_type = object_type;
            this.pyear = pyear;
            this.pmonth = pmonth;
            this.point = point;
        }

        public float getPoint() {
            return point;
        }

        public void setPoint(float point) {
            this.point = point;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public int getPk_pointitem() {
            return pk_pointitem;
        }

        public void setPk_pointitem(int pk_pointitem) {
            this.pk_pointitem = pk_pointitem;
        }

        public int getPk_object() {
            return pk_object;
        }

        public void setPk_object(int pk_object) {
            this.pk_object = pk_object;
        }

        public String getItem_value() {
            return item_value;
        }

        public void setItem_value(String item_value) {
            this.item_value = item_value;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public long getCreateon() {
            return createon;
        }

        public void setCreateon(long createon) {
            this.createon = createon;
        }

        public int getObject_type() {
            return object_type;
        }

        public void setObject_type(int object_type) {
            this.object_type = object_type;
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
