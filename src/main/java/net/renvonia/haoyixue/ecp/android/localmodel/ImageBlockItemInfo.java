/*
 * Describes one image tile: an image URL, a title, two labels and an optional extra row of text
 * and icons, plus the cover size and a placeholder resource id. The two static factories preset
 * the cover size, the extra-left icon and the placeholder for news and expert tiles. Callers then
 * fill in the texts through setters. Nothing here draws or validates; the object only carries
 * values to the code that reads them.
 */
package net.renvonia.haoyixue.ecp.android.localmodel;

import net.renvonia.haoyixue.ecp.android.R;

/**
 * Description: 标签实体类
 * 专家和文章
 */
public class ImageBlockItemInfo {
    private String title;
    private String imgeUrl;
    private String leftLabel;
    private String rightLabel;
    private String extraLeftText;
    private String extraCenterText;
    /**
     * Holds an Android resource id; both factories pass R.mipmap.duration.
     */
    private int extraLeftImgId;
    /**
     * Stays null until setExtraRightImgIds is called, so readers must handle a missing array. The
     * getter returns this same array object, so changes made through it are seen here.
     */
    private int[]  extraRightImgIds = null;
    /**
     * False by default and in both factories; only setshowExtra can turn it on.
     */
    private boolean showExtra = false;
    private int extraCenterIconId;

    private int coverWidth;
    private int coverHeight;
    private int placeHolderImgId;

    /**
     * Leaves every int at 0, every reference at null and showExtra false.
     */
    public ImageBlockItemInfo(){}

    /**
     * Sets only the layout and icon settings; the text fields and extraRightImgIds stay null.
     */
    public ImageBlockItemInfo(int extraLeftImgId, boolean showExtra, int extraCenterIconId, int coverWidth, int coverHeight, int placeHolderImgId) {
        this.extraLeftImgId = extraLeftImgId;
        this.showExtra = showExtra;
        this.extraCenterIconId = extraCenterIconId;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.placeHolderImgId = placeHolderImgId;
    }

    /**
     * For example, a news tile gets a 320 by 200 cover, an 8:5 shape that is wider than tall, with
     * news_empty as the placeholder and the extra row off.
     */
    public static ImageBlockItemInfo newNewsBlockItem(){
        return new ImageBlockItemInfo(R.mipmap.duration, false, 0, 320, 200, R.drawable.news_empty);
    }

    /**
     * An expert tile gets a square 160 by 160 cover, with the expert avatar resource as the
     * placeholder.
     */
    public static ImageBlockItemInfo newExpertBlockItem(){
        return new ImageBlockItemInfo(R.mipmap.duration, false, 0, 160, 160, R.mipmap.expert_avartar);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgeUrl() {
        return imgeUrl;
    }

    public void setImgeUrl(String imgeUrl) {
        this.imgeUrl = imgeUrl;
    }

    public String getLeftLabel() {
        return leftLabel;
    }

    public void setLeftLabel(String leftLabel) {
        this.leftLabel = leftLabel;
    }

    public String getRightLabel() {
        return rightLabel;
    }

    public void setRightLabel(String rightLabel) {
        this.rightLabel = rightLabel;
    }

    public String getExtraLeftText() {
        return extraLeftText;
    }

    public void setExtraLeftText(String extraLeftText) {
        this.extraLeftText = extraLeftText;
    }

    public int getExtraLeftImgId() {
        return extraLeftImgId;
    }

    public void setExtraLeftImgId(int extraLeftImgId) {
        this.extraLeftImgId = extraLeftImgId;
    }

    public String getExtraCenterText() {
        return extraCenterText;
    }

    public void setExtraCenterText(String extraCenterText) {
        this.extraCenterText = extraCenterText;
    }

    public int[] getExtraRightImgIds() {
        return extraRightImgIds;
    }

    public void setExtraRightImgIds(int[] extraRightImgIds) {
        this.extraRightImgIds = extraRightImgIds;
    }

    public boolean getShowExtra() {
        return showExtra;
    }

    public void setshowExtra(boolean showExtra) {
        this.showExtra = showExtra;
    }

    public int getExtraCenterIconId() {
        return extraCenterIconId;
    }

    public void setExtraCenterIconId(int extraCenterIconId) {
        this.extraCenterIconId = extraCenterIconId;
    }

    public int getPlaceHolderImgId() {
        return placeHolderImgId;
    }

    public void setPlaceHolderImgId(int placeHolderImgId) {
        this.placeHolderImgId = placeHolderImgId;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }
}
