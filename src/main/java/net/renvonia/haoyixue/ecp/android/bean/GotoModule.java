/*
 * Describes one module entry: an action string, an icon URL, an id, a sequence number, a title and
 * a used flag. It can be passed between Android components as a Parcelable. On the JSON side,
 * fastjson binds the key icon_url to iconUrl through @JSONField.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class GotoModule implements Parcelable {
    private String action;//jump target page

    @JSONField(name = "icon_url")
    private String iconUrl;

    private int pkid;//module id

    private int seq;

    private String tittle;

    private boolean used;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor must read back in exactly
     * the same order. Adding a field means adding it at the same position in both. The boolean
     * goes out as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.pkid);
        dest.writeInt(this.seq);
        dest.writeString(this.tittle);
        dest.writeByte(this.used ? (byte) 1 : (byte) 0);
    }

    public GotoModule() {
    }

    /**
     * Any non-zero byte reads back as true. A null action, iconUrl or tittle survives the round
     * trip because writeString and readString both carry null.
     */
    protected GotoModule(Parcel in) {
        this.action = in.readString();
        this.iconUrl = in.readString();
        this.pkid = in.readInt();
        this.seq = in.readInt();
        this.tittle = in.readString();
        this.used = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GotoModule> CREATOR = new Parcelable.Creator<GotoModule>() {
        @Override
        public GotoModule createFromParcel(Parcel source) {
            return new GotoModule(source);
        }

        @Override
        public GotoModule[] newArray(int size) {
            return new GotoModule[size];
        }
    };
}
