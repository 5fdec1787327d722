/*
 * Describes one attachment file and passes it between Android components as a Parcelable.
 * writeToParcel writes pkid, filename, fileext and url in that order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attachment (file record) of a post or a group discussion; fileext "mp4" marks a video.
 * Parcelled inside Post and GroupDiscuss.
 */
public class PhotoVideo implements Parcelable {
    private long pkid;
    private String filename;
    private String fileext;
    private String url;

    public PhotoVideo() {
    }

    protected PhotoVideo(Parcel in) {
        // The read order must match writeToParcel exactly, or each following field reads the wrong
        // bytes.
        pkid = in.readLong();
        filename = in.readString();
        fileext = in.readString();
        url = in.readString();
    }

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileext() {
        return fileext;
    }

    public void setFileext(String fileext) {
        this.fileext = fileext;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pkid);
        dest.writeString(filename);
        dest.writeString(fileext);
        dest.writeString(url);
    }

    public static final Parcelable.Creator<PhotoVideo> CREATOR = new Parcelable.Creator<PhotoVideo>() {
        @Override
        public PhotoVideo createFromParcel(Parcel source) {
            return new PhotoVideo(source);
        }

        @Override
        public PhotoVideo[] newArray(int size) {
            // Used by Parcel when reading an array of attachments. It only allocates the array,
            // and createFromParcel fills each element.
            return new PhotoVideo[size];
        }
    };
}
