/*
 * Expert profile with name, sex, major, image URL and three keys. It is created either from
 * explicit values or from a teacher record's Person, and moved between Android components as a
 * Parcelable. writeToParcel writes the seven fields in a fixed order, and the Parcel constructor
 * reads them back in that same order, which the creator relies on.
 */
package net.renvonia.haoyixue.ecp.android.netmodel;

import android.os.Parcel;
import android.os.Parcelable;

import net.renvonia.haoyixue.ecp.android.localmodel.Teacher;

public class ExpertModel implements Parcelable {
    private String name;
    private String sex;
    private String major;
    private String imageUrl;
    /**
     * pKid is a String while pk_person and pk_expert are ints; the Person constructor converts its
     * key to text.
     */
    private String pKid;

    private int pk_person;
    private int pk_expert;

    public int getPk_expert() {
        return pk_expert;
    }

    public void setPk_expert(int pk_expert) {
        this.pk_expert = pk_expert;
    }

    public int getPk_person() {
        return pk_person;
    }

    public void setPk_person(int pk_person) {
        this.pk_person = pk_person;
    }

    public String getpKid() {
        return pKid;
    }

    public void setpKid(String pKid) {
        this.pKid = pKid;
    }

    /**
     * Leaves pk_person and pk_expert at 0.
     */
    public ExpertModel(String name, String sex, String major, String imageUrl, String pKid) {
        this.name = name;
        this.sex = sex;
        this.major = major;
        this.imageUrl = imageUrl;
        this.pKid = pKid;
    }

    /**
     * Same as the five-argument form plus pk_expert; pk_person still stays 0.
     */
    public ExpertModel(String name, String sex, String major, String imageUrl, String pKid, int pk_expert) {
        this.name = name;
        this.sex = sex;
        this.major = major;
        this.imageUrl = imageUrl;
        this.pKid = pKid;
        this.pk_expert = pk_expert;
    }

    public ExpertModel(Teacher.TeacherInfo.RecordListBean.Person person) {
        this.name = person.getPsnname();
        this.sex = person.getSex();
        this.major = person.getCareer_type();
        this.imageUrl = person.getHead_img_url();
        // String concatenation turns the key into text, e.g. 42 becomes "42".
        this.pKid = person.getPkid() + "";
        this.pk_person = person.getPk_person();
        this.pk_expert = person.getPk_expert();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    @Override
    public int describeContents() {
        // 0 since no file descriptors are written.
        return 0;
    }

    /**
     * Order matters: a new field must be written and read at the same position in both methods, or
     * every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.sex);
        dest.writeString(this.major);
        dest.writeString(this.imageUrl);
        dest.writeString(this.pKid);
        dest.writeInt(this.pk_person);
        dest.writeInt(this.pk_expert);
    }

    /**
     * Reads fields back in the exact write order: five strings, then two ints.
     */
    protected ExpertModel(Parcel in) {
        this.name = in.readString();
        this.sex = in.readString();
        this.major = in.readString();
        this.imageUrl = in.readString();
        this.pKid = in.readString();
        this.pk_person = in.readInt();
        this.pk_expert = in.readInt();
    }

    /**
     * CREATOR is the static field the Parcelable contract looks up to rebuild instances; newArray
     * only allocates, leaving each slot null.
     */
    public static final Parcelable.Creator<ExpertModel> CREATOR = new Parcelable.Creator<ExpertModel>() {
        @Override
        public ExpertModel createFromParcel(Parcel source) {
            return new ExpertModel(source);
        }

        @Override
        public ExpertModel[] newArray(int size) {
            return new ExpertModel[size];
        }
    };
}
