/*
 * Holds a short record of two names and three ints, with getters and setters only and no logic.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class TagFormatBean {

    /**
     * allname and name are separate Strings; nothing here builds one from the other.
     */
    private String allname;
    private int pk_scoreitem;
    private String name;
    private int pkid;
    private int tag;

    public String getAllname() {
        return allname;
    }

    public void setAllname(String allname) {
        this.allname = allname;
    }

    public int getPk_scoreitem() {
        return pk_scoreitem;
    }

    public void setPk_scoreitem(int pk_scoreitem) {
        this.pk_scoreitem = pk_scoreitem;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
