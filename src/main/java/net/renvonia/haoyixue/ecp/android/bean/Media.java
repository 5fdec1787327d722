/*
 * Describes one grid item and moves it between Android components as a Parcelable. writeToParcel
 * writes video, url and pkid in that order, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture or video shown in a nine-grid (question, answer, post attachments); travels in Parcels
 * inside WenDaDetailed.
 */
public class Media implements Parcelable {
    private boolean video;
    private String url;
    /**
     * Key of the file record.
     */
    private long pkid;

    public Media() {
    }

    public Media(boolean video, String url, long pkid) {
        this.video = video;
        this.url = url;
        this.pkid = pkid;
    }

    protected Media(Parcel in) {
        // The flag travels as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        video = in.readByte() != 0;
        url = in.readString();
        pkid = in.readLong();
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor. Adding or reordering a field on one side
        // only shifts every later read.
        dest.writeByte(video ? (byte) 1 : (byte) 0);
        dest.writeString(url);
        dest.writeLong(pkid);
    }

    public static final Parcelable.Creator<Media> CREATOR = new Parcelable.Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel source) {
            return new Media(source);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
