/*
 * Holds one result entry: a title, a question, a thinking text, a range, a benefit, a video URL
 * and a type code, plus an integer key. It travels between Android components as a Parcelable.
 * writeToParcel and the Parcel-reading constructor, reached through CREATOR, keep the int key
 * first and the strings after it.
 */
package net.renvonia.haoyixue.ecp.android.localmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:头脑加点值单文字、视频类型的数据基本格式
 */
public class StudioResultTextLocalModel implements Parcelable {

    private String title;
    private String aimQuestion;
    private String thinking;
    private String range;
    private String benefit;
    /**
     * The code is stored as a String, so callers must compare it against the strings "1" and "2",
     * not against ints.
     */
    private String codeid;//1单文字 2视频
    private String VideoUrl;

    /**
     * videoUrl arrives before codeid, the same order in which the two are written to the parcel,
     * while the field declarations list codeid first. Both are Strings, so swapping them at a call
     * site compiles and silently stores the URL as the type code.
     */
    public StudioResultTextLocalModel(int pKid, String title, String aimQuestion, String thinking, String range, String benefit, String videoUrl, String codeid) {
        this.pKid = pKid;
        this.title = title;
        this.aimQuestion = aimQuestion;
        this.thinking = thinking;
        this.range = range;
        this.benefit = benefit;
        this.codeid = codeid;
        VideoUrl = videoUrl;
    }

    public String getCodeid() {
        return codeid;
    }

    public void setCodeid(String codeid) {
        this.codeid = codeid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAimQuestion() {
        return aimQuestion;
    }

    public void setAimQuestion(String aimQuestion) {
        this.aimQuestion = aimQuestion;
    }

    public String getThinking() {
        return thinking;
    }

    public void setThinking(String thinking) {
        this.thinking = thinking;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    /**
     * Declared here, but serialized first, ahead of title, in both parcel methods.
     */
    private int pKid;

    public int getpKid() {
        return pKid;
    }

    public void setpKid(int pKid) {
        this.pKid = pKid;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int key and then seven strings in a fixed order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pKid);
        dest.writeString(this.title);
        dest.writeString(this.aimQuestion);
        dest.writeString(this.thinking);
        dest.writeString(this.range);
        dest.writeString(this.benefit);
        dest.writeString(this.VideoUrl);
        dest.writeString(this.codeid);
    }

    /**
     * Reads the key first with readInt, then the seven strings with VideoUrl before codeid. Any
     * change to the order in one method must be made in the other.
     */
    protected StudioResultTextLocalModel(Parcel in) {
        this.pKid = in.readInt();
        this.title = in.readString();
        this.aimQuestion = in.readString();
        this.thinking = in.readString();
        this.range = in.readString();
        this.benefit = in.readString();
        this.VideoUrl = in.readString();
        this.codeid = in.readString();
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel, for
     * example when one is taken out of an Intent or a Bundle.
     */
    public static final Parcelable.Creator<StudioResultTextLocalModel> CREATOR = new Parcelable.Creator<StudioResultTextLocalModel>() {
        @Override
        public StudioResultTextLocalModel createFromParcel(Parcel source) {
            return new StudioResultTextLocalModel(source);
        }

        @Override
        public StudioResultTextLocalModel[] newArray(int size) {
            return new StudioResultTextLocalModel[size];
        }
    };
}
