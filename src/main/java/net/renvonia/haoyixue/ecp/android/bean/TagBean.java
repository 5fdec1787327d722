/*
 * Plain record of one coded entry with getters and setters only; unlike the response wrappers
 * beside it, it extends nothing, and it does no validation.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class TagBean {

    /**
     * children_count is stored as given; no code here relates it to any list of children, and it
     * reads 0 when unset.
     */
    private int children_count;
    private int code_id;
    /**
     * codesetid is a String while code_id and domainid are ints, so a caller comparing them has to
     * convert one side.
     */
    private String codesetid;
    private String code_name;
    private int contain;
    private int domainid;
    private int pkid;
    /**
     * sealed reads false unless set; seq is a plain int, and no ordering is enforced here.
     */
    private boolean sealed;
    private int seq;

    public int getChildren_count() {
        return children_count;
    }

    public void setChildren_count(int children_count) {
        this.children_count = children_count;
    }

    public int getCode_id() {
        return code_id;
    }

    public void setCode_id(int code_id) {
        this.code_id = code_id;
    }

    public String getCodesetid() {
        return codesetid;
    }

    public void setCodesetid(String codesetid) {
        this.codesetid = codesetid;
    }

    public String getCode_name() {
        return code_name;
    }

    public void setCode_name(String code_name) {
        this.code_name = code_name;
    }

    public int getContain() {
        return contain;
    }

    public void setContain(int contain) {
        this.contain = contain;
    }

    public int getDomainid() {
        return domainid;
    }

    public void setDomainid(int domainid) {
        this.domainid = domainid;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public boolean isSealed() {
        return sealed;
    }

    public void setSealed(boolean sealed) {
        this.sealed = sealed;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
