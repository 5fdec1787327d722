package net.renvonia.haoyixue.ecp.android.localmodel;

/**
 * One picture of a studio or expert gallery ("mien"): its URL and the text shown under it.
 */
public class StudioMineLocalModel {
    private String url;
    private String introduce;

    public StudioMineLocalModel(String url, String introduce) {
        this.url = url;
        this.introduce = introduce;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
