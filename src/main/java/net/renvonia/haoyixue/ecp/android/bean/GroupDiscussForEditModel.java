/*
 * Holds the editable state of a group discussion post (id, title, body text, cover image details
 * and a list of Photo items) so it can be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields and the Parcel constructor reads them back. The two must
 * handle the fields in the same order. CREATOR is the static entry point the framework uses to
 * rebuild instances and typed arrays. The cover image is described by coverImageUrl together with
 * isCoverImageFromNet and coverImageLocalPosition, which are independent fields with no checks
 * between them.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import net.renvonia.haoyixue.ecp.android.utils.photo.Photo;

public class GroupDiscussForEditModel implements Parcelable {
    private long pkid;
    private String title;
    private String content;
    private String coverImageUrl; //头图地址
    private boolean isCoverImageFromNet; //是不是从网络返回的结果
    private int coverImageLocalPosition;  //在本地选择的头图的位置
    /**
     * Parceled with writeTypedList, so each element is flattened by Photo's own Parcelable code. A
     * null list comes back as null, because writeTypedList writes a length of -1 and
     * createTypedArrayList turns that into null.
     */
    private ArrayList<Photo> photoVideos;

    public boolean isCoverImageFromNet() {
        return isCoverImageFromNet;
    }

    public void setCoverImageFromNet(boolean coverImageFromNet) {
        isCoverImageFromNet = coverImageFromNet;
    }

    public int getCoverImageLocalPosition() {
        return coverImageLocalPosition;
    }

    public void setCoverImageLocalPosition(int coverImageLocalPosition) {
        this.coverImageLocalPosition = coverImageLocalPosition;
    }

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public ArrayList<Photo> getPhotoVideos() {
        return photoVideos;
    }

    public void setPhotoVideos(ArrayList<Photo> photoVideos) {
        this.photoVideos = photoVideos;
    }

    /**
     * Leaves every field at its Java default (0, null or false) for callers that fill the model
     * through the setters.
     */
    public GroupDiscussForEditModel() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. The Parcel constructor reads the same order, so
        // adding, removing or reordering a field here must be mirrored there, or every later field
        // is read from the wrong position.
        dest.writeLong(this.pkid);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.coverImageUrl);
        dest.writeTypedList(this.photoVideos);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isCoverImageFromNet ? (byte) 1 : (byte) 0);
        dest.writeInt(this.coverImageLocalPosition);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. It is protected, so
     * unparceling normally goes through CREATOR.
     */
    protected GroupDiscussForEditModel(Parcel in) {
        this.pkid = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.coverImageUrl = in.readString();
        this.photoVideos = in.createTypedArrayList(Photo.CREATOR);
        this.isCoverImageFromNet = in.readByte() != 0;
        this.coverImageLocalPosition = in.readInt();
    }

    /**
     * The framework finds this field by its name CREATOR when unparceling. newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Creator<GroupDiscussForEditModel> CREATOR = new Creator<GroupDiscussForEditModel>() {
        @Override
        public GroupDiscussForEditModel createFromParcel(Parcel source) {
            return new GroupDiscussForEditModel(source);
        }

        @Override
        public GroupDiscussForEditModel[] newArray(int size) {
            return new GroupDiscussForEditModel[size];
        }
    };
}
