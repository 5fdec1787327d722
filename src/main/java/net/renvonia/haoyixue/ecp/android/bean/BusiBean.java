package net.renvonia.haoyixue.ecp.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Base of the business beans (Person, Post, PostComment, GroupDiscuss): the record key and its
 * creation time. Its Parcel part is written before the subclass fields, which read it back through
 * the protected Parcel constructor.
 */
public class BusiBean implements Parcelable {
    private long pkid;
    /**
     * Creation time; the server sends milliseconds.
     */
    private Date createon;

    public BusiBean() {
    }

    protected BusiBean(Parcel in) {
        pkid = in.readLong();
        long time = in.readLong();
        createon = time == -1 ? null : new Date(time);
    }

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public Date getCreateon() {
        return createon;
    }

    public void setCreateon(Date createon) {
        this.createon = createon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pkid);
        dest.writeLong(createon == null ? -1 : createon.getTime());
    }
}
