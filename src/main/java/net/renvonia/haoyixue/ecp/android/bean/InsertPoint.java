/*
 * Pairs a workshop id with a list of BeanGroup entries.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class InsertPoint {

    int pk_workshop;

    public int getPk_workshop() {
        return pk_workshop;
    }

    public void setPk_workshop(int pk_workshop) {
        this.pk_workshop = pk_workshop;
    }

    List<BeanGroup> points;

    /**
     * The only constructor takes the list and keeps the reference as given. pk_workshop stays 0
     * until setPk_workshop is called.
     */
    public InsertPoint(List<BeanGroup> points) {
        this.points = points;
    }

    public List<BeanGroup> getPoints() {
        return points;
    }

    public void setPoints(List<BeanGroup> points) {
        this.points = points;
    }
}
