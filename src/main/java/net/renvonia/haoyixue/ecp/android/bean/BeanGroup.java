/*
 * Standalone mutable record, not an HttpResult, built through one of two constructors and then
 * read or changed through its getters and setters. The constructors are the only way to create it,
 * since no no-arg constructor is declared.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class BeanGroup {
    private int pk_pointitem;
    private int pk_object;
    private String item_value;
    private String notes;
    private long createon;
    private int object_type;
    /**
     * A float keeps about seven significant decimal digits, so a value such as 0.1 is held only
     * approximately and sums of many points can drift.
     */
    private float point;//积分
    private int pyear;//年
    private int pmonth;//月

    /**
     * Leaves pyear and pmonth at their default 0, so getPyear and getPmonth return 0 for objects
     * built here until the setters are called.
     */
    public BeanGroup(int pk_pointitem, int pk_object, String item_value, String notes, long createon, int object_type, float point) {
        this.pk_pointitem = pk_pointitem;
        this.pk_object = pk_object;
        this.item_value = item_value;
        this.notes = notes;
        this.createon = createon;
        this.object_type = object_type;
        this.point = point;
    }

    /**
     * Same assignments as the shorter constructor plus pyear and pmonth; nothing checks that
     * pmonth falls in any range, so 0 or 13 is stored unchanged.
     */
    public BeanGroup(int pk_pointitem, int pk_object, String item_value, String notes, long createon, int object_type, float point, int pyear, int pmonth) {
        this.pk_pointitem = pk_pointitem;
        this.pk_object = pk_object;
        this.item_value = item_value;
        this.notes = notes;
        this.createon = createon;
        this.object_type = object_type;
        this.point = point;
        this.pyear = pyear;
        this.pmonth = pmonth;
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

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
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
}
