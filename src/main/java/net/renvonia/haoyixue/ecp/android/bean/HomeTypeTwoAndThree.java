/*
 * Holds one content item for Gson-style binding: title, subtitle, author, images, URLs, counters
 * and flags. Four fields carry @SerializedName so the snake_case keys author_psnname,
 * approve_time, sub_title and img_url reach camelCase fields; every other field binds by its own
 * name. The class only stores values: no method reads one field to derive another, and unset
 * fields keep Java defaults.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import com.google.gson.annotations.SerializedName;

public class HomeTypeTwoAndThree {

    /**
     * pkid, orders, seq, status and the pk_ fields are plain ints; the class attaches no meaning
     * to their values.
     */
    private int pkid;
    private int orders;
    /**
     * abstrac is used as it stands, so a JSON key must match that exact spelling for this field to
     * fill.
     */
    private String abstrac;
    private String shareurl;
    private int content_src;
    private int content_format;
    private String thumbnail;
    private String title;
    private int pk_author;
    private int pk_catalog;
    /**
     * The wire key is author_psnname. Without this annotation the field would bind only to a key
     * named authorPsnname.
     */
    @SerializedName("author_psnname")
    private String authorPsnname;
    /**
     * isthumbsup is an int, not a boolean, so getIsthumbsup returns the raw number and callers
     * decide which values count as set.
     */
    private int isthumbsup;
    @SerializedName("approve_time")
    private long approveTime;
    private int status;
    private int seq;
    private int view_count;
    /**
     * allow_comment and unread are booleans with is-prefixed getters, and both default to false
     * when never set.
     */
    private boolean allow_comment;
    private boolean unread;
    private String url;
    @SerializedName("sub_title")
    private String subTitle;

    /**
     * img_url fills imgUrl, which is kept separate from thumbnail; the two image fields are stored
     * independently.
     */
    @SerializedName("img_url")
    private String imgUrl;

    /**
     * thumbsup_count and view_count are int counters that nothing here increments or bounds.
     */
    private int thumbsup_count;

    public String getAbstrac() {
        return abstrac;
    }

    public void setAbstrac(String abstrac) {
        this.abstrac = abstrac;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public boolean isAllow_comment() {
        return allow_comment;
    }

    public void setAllow_comment(boolean allow_comment) {
        this.allow_comment = allow_comment;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAuthorPsnname() {
        return authorPsnname;
    }

    public void setAuthorPsnname(String authorPsnname) {
        this.authorPsnname = authorPsnname;
    }

    public long getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(long approveTime) {
        this.approveTime = approveTime;
    }

    public int getContent_format() {
        return content_format;
    }

    public void setContent_format(int content_format) {
        this.content_format = content_format;
    }

    public int getContent_src() {
        return content_src;
    }

    public void setContent_src(int content_src) {
        this.content_src = content_src;
    }

    public int getIsthumbsup() {
        return isthumbsup;
    }

    public void setIsthumbsup(int isthumbsup) {
        this.isthumbsup = isthumbsup;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public int getPk_author() {
        return pk_author;
    }

    public void setPk_author(int pk_author) {
        this.pk_author = pk_author;
    }

    public int getPk_catalog() {
        return pk_catalog;
    }

    public void setPk_catalog(int pk_catalog) {
        this.pk_catalog = pk_catalog;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getThumbsup_count() {
        return thumbsup_count;
    }

    public void setThumbsup_count(int thumbsup_count) {
        this.thumbsup_count = thumbsup_count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }
}
