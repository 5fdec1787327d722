package net.renvonia.haoyixue.ecp.android.bean;

/**
 * One entry of the edit/delete history ("dynamics") of a group discussion: who did it, what, and
 * when (milliseconds).
 */
public class GroupitemBean {
    private String psnname;
    private String content;
    private long createon;

    public String getPsnname() {
        return psnname;
    }

    public void setPsnname(String psnname) {
        this.psnname = psnname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateon() {
        return createon;
    }

    public void setCreateon(long createon) {
        this.createon = createon;
    }
}
