/*
 * Carries two int ids and a name directly on an HttpResult subclass, not inside a nested data
 * object as ExpertStudentBean does. Each field has a plain getter and setter.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class ExpertModelBean extends HttpResult {

    private int pk_expert;
    private int pkid;
    private String pname;

    public int getPk_expert() {
        return pk_expert;
    }

    public void setPk_expert(int pk_expert) {
        this.pk_expert = pk_expert;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
}
