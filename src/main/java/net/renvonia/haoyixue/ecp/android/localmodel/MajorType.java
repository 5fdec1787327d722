/*
 * Represents one coded entry: a code id, a display name, a code set id, a numeric key and a
 * sequence number. It can be filled from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel-reading constructor, reached through CREATOR, keep the
 * five fields in one order.
 */
package net.renvonia.haoyixue.ecp.android.localmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Description:字段类型
 */
public class MajorType implements Parcelable {
    /**
     * Gson reads this field from the JSON key code_id, not codeId. codesetId, pkid and seq have no
     * annotation, so under Gson's default naming they match keys equal to their field names.
     */
    @SerializedName("code_id")
    private String codeId;
    @SerializedName("code_name")
    private String codeName;
    private String codesetId;
    private long pkid;
    private int seq;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getCodesetId() {
        return codesetId;
    }

    public void setCodesetId(String codesetId) {
        this.codesetId = codesetId;
    }

    public long getPkid() {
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

    /**
     * Leaves the strings null and the numbers 0, so Gson or the setters can fill the object
     * afterwards.
     */
    public MajorType() {

    }

    public MajorType(String codeId, String codeName, String codesetId, long pkid, int seq) {
        this.codeId = codeId;
        this.codeName = codeName;
        this.codesetId = codesetId;
        this.pkid = pkid;
        this.seq = seq;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.codeId);
        dest.writeString(this.codeName);
        dest.writeString(this.codesetId);
        dest.writeLong(this.pkid);
        dest.writeInt(this.seq);
    }

    /**
     * Reads three strings, a long and an int in the order writeToParcel wrote them. Swapping
     * readLong and readInt here would misalign every value after pkid.
     */
    protected MajorType(Parcel in) {
        this.codeId = in.readString();
        this.codeName = in.readString();
        this.codesetId = in.readString();
        this.pkid = in.readLong();
        this.seq = in.readInt();
    }

    public static final Parcelable.Creator<MajorType> CREATOR = new Parcelable.Creator<MajorType>() {
        @Override
        public MajorType createFromParcel(Parcel source) {
            return new MajorType(source);
        }

        @Override
        public MajorType[] newArray(int size) {
            return new MajorType[size];
        }
    };
}
