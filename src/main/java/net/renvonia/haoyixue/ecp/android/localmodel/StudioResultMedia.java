/*
 * Carries one media item, made of its URL, an integer key and whether it is a video, so it can
 * travel between Android components as a Parcelable.
 */
package net.renvonia.haoyixue.ecp.android.localmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class StudioResultMedia implements Parcelable {
    private String url;
    private int pKid;
    /**
     * Written to the parcel as a single byte: 1 for true, 0 for false.
     */
    private boolean isVideo;

    public StudioResultMedia(String url, int pKid, boolean isVideo) {
        this.url = url;
        this.pKid = pKid;
        this.isVideo = isVideo;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public int getpKid() {
        return pKid;
    }

    public void setpKid(int pKid) {
        this.pKid = pKid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.pKid);
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the values back in the order they were written. The flag is true for any nonzero byte,
     * so a written 1 comes back true and 0 comes back false.
     */
    protected StudioResultMedia(Parcel in) {
        this.url = in.readString();
        this.pKid = in.readInt();
        this.isVideo = in.readByte() != 0;
    }

    /**
     * Android uses this field to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<StudioResultMedia> CREATOR = new Parcelable.Creator<StudioResultMedia>() {
        @Override
        public StudioResultMedia createFromParcel(Parcel source) {
            return new StudioResultMedia(source);
        }

        @Override
        public StudioResultMedia[] newArray(int size) {
            return new StudioResultMedia[size];
        }
    };
}
