/*
 * Holds one media item as a Parcelable so lists of them can travel between screens in Intents or
 * Bundles. The public constructors set kind, id, name and path; select and netResource start false
 * and are set afterwards. writeToParcel and the Parcel constructor must stay in the same field
 * order.
 */
package net.renvonia.haoyixue.ecp.android.utils.photo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture or video to pick, show or upload: a MediaStore item (id, display name, file path) or,
 * with netResource set, a file already on the server (path is then its URL). select is the
 * album's check mark.
 */
public class Photo implements Parcelable {

    /**
     * MediaStore _ID for items built by the loader callbacks.
     */
    private long id;
    private String name;
    private String path;
    private boolean video;
    private boolean select;
    private boolean netResource;

    /**
     * Always a picture: video is false.
     */
    public Photo(long id, String name, String path) {
        this(false, id, name, path);
    }

    public Photo(boolean video, long id, String name, String path) {
        this.video = video;
        this.id = id;
        this.name = name;
        this.path = path;
    }

    /**
     * Reads in exactly the order writeToParcel writes: one long, two strings, three flag bytes. A
     * new field must go in at the same place in both, or every later field reads the wrong bytes.
     */
    protected Photo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
        video = in.readByte() != 0;
        select = in.readByte() != 0;
        netResource = in.readByte() != 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        // Each boolean travels as one byte, 1 for true and 0 for false; on reading, any nonzero
        // byte becomes true.
        dest.writeByte((byte) (video ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeByte((byte) (netResource ? 1 : 0));
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isNetResource() {
        return netResource;
    }

    public void setNetResource(boolean netResource) {
        this.netResource = netResource;
    }
}
