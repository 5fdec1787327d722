/*
 * Android Parcelable data holder for one catalog entry with sixteen fields and plain accessors.
 * writeToParcel and the Parcel constructor must read and write the same fields in the same order,
 * because a Parcel is a flat stream with no field names. CREATOR is the entry point Android uses
 * to rebuild instances. Twelve fields cross a Parcel; readed, reg_state, coursePositions and
 * img_url do not, so after a round trip they come back as false, 0, null and null.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseCatalog implements Parcelable{
    private String url;
    private int pkid;
    private String name;
    private String introduce;
    private float length;
    private int contain;
    private String author;
    private int watchCount;
    private int thumbnailsCount;
    /**
     * The field is named isDictionary, but its accessors are isDictionary() and setDictionary(),
     * so the bean property they form is "dictionary".
     */
    private boolean isDictionary;
    private boolean finished;

    public List<JobTypeid> getCoursePositions() {
        return coursePositions;
    }

    public void setCoursePositions(List<JobTypeid> coursePositions) {
        this.coursePositions = coursePositions;
    }

    private boolean readed;

    public int getReg_state() {
        return reg_state;
    }

    public void setReg_state(int reg_state) {
        this.reg_state = reg_state;
    }

    private int reg_state;
    private List<JobTypeid> coursePositions ;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    private String img_url;

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    private boolean force;


    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public boolean isDictionary() {
        return isDictionary;
    }

    public void setDictionary(boolean dictionary) {
        isDictionary = dictionary;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public int getContain() {
        return contain;
    }

    public void setContain(int contain) {
        this.contain = contain;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getThumbnailsCount() {
        return thumbnailsCount;
    }

    public void setThumbnailsCount(int thumbnailsCount) {
        this.thumbnailsCount = thumbnailsCount;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
    }

    /**
     * Leaves every field at its Java default; the Parcel constructor below is the one reached
     * through CREATOR.
     */
    public CourseCatalog() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the Parcel is a special object such as a file
        // descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is pkid, isDictionary, name, introduce, length, contain, url, force,
        // finished, author, thumbnailsCount, watchCount; adding a field means inserting it at the
        // same position here and in the constructor below.
        dest.writeInt(this.pkid);
        // Booleans travel as one byte, 1 for true and 0 for false, and the reader maps any nonzero
        // byte back to true.
        dest.writeByte(this.isDictionary ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.introduce);
        dest.writeFloat(this.length);
        dest.writeInt(this.contain);
        dest.writeString(this.url);
        dest.writeByte(this.force ? (byte) 1 : (byte) 0);
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeString(this.author);
        dest.writeInt(this.thumbnailsCount);
        dest.writeInt(this.watchCount);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Swapping two reads of the same
     * type would silently exchange values, while a type mismatch would misread everything after
     * it.
     */
    protected CourseCatalog(Parcel in) {
        this.pkid = in.readInt();
        this.isDictionary = in.readByte() != 0;
        this.name = in.readString();
        this.introduce = in.readString();
        this.length = in.readFloat();
        this.contain = in.readInt();
        this.url = in.readString();
        this.force = in.readByte() != 0;
        this.finished = in.readByte() != 0;
        this.author = in.readString();
        this.thumbnailsCount = in.readInt();
        this.watchCount = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel objects; renaming
     * it breaks unparceling.
     */
    public static final Parcelable.Creator<CourseCatalog> CREATOR = new Parcelable.Creator<CourseCatalog>() {
        @Override
        public CourseCatalog createFromParcel(Parcel source) {
            return new CourseCatalog(source);
        }

        @Override
        public CourseCatalog[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new CourseCatalog[size];
        }
    };
}
