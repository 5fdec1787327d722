/*
 * Flat record for one ebook, as held in MainModulesBean.ebooks. It stores an id, a name, an
 * introduction, cover and data addresses, a purchase address and a reading history id, all exposed
 * through plain accessors with no logic.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class HomeTypeEpub {
    private int pkid;
    private String data_url;
    private String buy_url;
    /**
     * A primitive int, so a missing value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int pk_ebook_history;
    private String introduce;
    private String ebook_name;
    private String cover_url;
    /**
     * The addresses are kept as raw strings; nothing here checks or resolves them.
     */
    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public int getPk_ebook_history() {
        return pk_ebook_history;
    }

    public void setPk_ebook_history(int pk_ebook_history) {
        this.pk_ebook_history = pk_ebook_history;
    }
    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getData_url() {
        return data_url;
    }

    public void setData_url(String data_url) {
        this.data_url = data_url;
    }

    public String getEbook_name() {
        return ebook_name;
    }

    public void setEbook_name(String ebook_name) {
        this.ebook_name = ebook_name;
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
