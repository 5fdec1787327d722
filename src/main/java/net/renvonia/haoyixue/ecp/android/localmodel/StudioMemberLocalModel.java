package net.renvonia.haoyixue.ecp.android.localmodel;

/**
 * One studio member as the member list shows it: picture, name, a short introduction built from the
 * member record, and the person key.
 */
public class StudioMemberLocalModel {
    private String imageUrl;
    private String name;
    private String introduce;
    private int pkid;

    public StudioMemberLocalModel(String imageUrl, String name, String introduce, int pkid) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.introduce = introduce;
        this.pkid = pkid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }
}
