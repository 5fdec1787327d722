/*
 * Carries a single int id, pk_pos_type, with a getter and setter; it reads 0 until set.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class JobTypeid {
    private int pk_pos_type;

    public int getPk_pos_type() {
        return pk_pos_type;
    }

    public void setPk_pos_type(int pk_pos_type) {
        this.pk_pos_type = pk_pos_type;
    }
}
