/*
 * Holds the seven text values of one expert-studio list entry and passes them between Android
 * components as a Parcelable. The public constructor fills every field and the setters change them
 * afterwards. writeToParcel and the Parcel-reading constructor, reached through CREATOR, copy the
 * values in one fixed order.
 */
package net.renvonia.haoyixue.ecp.android.localmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a String and may be null; a null written with writeString is read back as null.
 */
public class ExpertStudioListLocalModel implements Parcelable {
    private String companyName;
    private String studioName;
    private String pictureUrl;
    private String personName;
    private String pKid;
    private String personImageUrl;

    public String getPersonpKid() {
        return personpKid;
    }

    /**
     * Although it is declared after its getter, this field is serialized last, after
     * personImageUrl, in both writeToParcel and the reading constructor.
     */
    private String personpKid;

    /**
     * The parameters are in the same order as the parcel fields. Because every parameter is a
     * String, passing two arguments in the wrong order still compiles and silently stores swapped
     * values.
     */
    public ExpertStudioListLocalModel(String companyName, String studioName, String pictureUrl, String personName, String pKid, String personImageUrl, String personpKid) {
        this.companyName = companyName;
        this.studioName = studioName;
        this.pictureUrl = pictureUrl;
        this.personName = personName;
        this.pKid = pKid;
        this.personImageUrl = personImageUrl;
        this.personpKid = personpKid;
    }

    public String getpKid() {
        return pKid;
    }

    public String getPersonImageUrl() {
        return personImageUrl;
    }

    public void setpKid(String pKid) {
        this.pKid = pKid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStudioName() {
        return studioName;
    }

    public void setStudioName(String studioName) {
        this.studioName = studioName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setPersonImageUrl(String personImageUrl) {
        this.personImageUrl = personImageUrl;
    }

    public void setPersonpKid(String personpKid) {
        this.personpKid = personpKid;
    }

    /**
     * Returning 0 means no file descriptors are flagged among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyName);
        dest.writeString(this.studioName);
        dest.writeString(this.pictureUrl);
        dest.writeString(this.personName);
        dest.writeString(this.pKid);
        dest.writeString(this.personImageUrl);
        dest.writeString(this.personpKid);
    }

    /**
     * Reads the seven strings in the order writeToParcel wrote them. A new field must go at the
     * same position in both methods, or every later field shifts.
     */
    protected ExpertStudioListLocalModel(Parcel in) {
        this.companyName = in.readString();
        this.studioName = in.readString();
        this.pictureUrl = in.readString();
        this.personName = in.readString();
        this.pKid = in.readString();
        this.personImageUrl = in.readString();
        this.personpKid = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances, for example when one is
     * read out of an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<ExpertStudioListLocalModel> CREATOR = new Parcelable.Creator<ExpertStudioListLocalModel>() {
        @Override
        public ExpertStudioListLocalModel createFromParcel(Parcel source) {
            return new ExpertStudioListLocalModel(source);
        }

        @Override
        public ExpertStudioListLocalModel[] newArray(int size) {
            return new ExpertStudioListLocalModel[size];
        }
    };
}
