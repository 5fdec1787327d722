/*
 * Discussion post data holding title, content, author, cover settings, creation time and comment
 * count. It is Parcelable so it can be put in Intents or Bundles. Writing and reading share one
 * fixed order that differs from declaration order: comment_count is declared first but written and
 * read last. The public no-arg constructor leaves every field at its default for code that fills
 * it with setters or by reflection.
 */
package net.renvonia.haoyixue.ecp.android.netmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupDiscussModel implements Parcelable {

    /**
     * comment_count : 0
     * author_img :
     * author_name :
     * content : 欣喜若狂
     * cover_img_url :
     * cover_src : 1
     * createon : 1544501064000
     * pk_author : 289
     * pkid : 93
     * preset_cover_index : 0
     * title : 还不错的吧
     */

    private int comment_count;
    private String author_img;
    private String author_name;
    private String content;
    private String cover_img_url;
    /**
     * cover_src and preset_cover_index are ints stored as given; nothing checks which values are
     * allowed.
     */
    private int cover_src;
    /**
     * A long because values like the sample 1544501064000 exceed the int maximum; written with
     * writeLong and read with readLong so all eight bytes are kept.
     */
    private long createon;
    private int pk_author;
    private int pkid;
    private int preset_cover_index;
    private String title;

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getAuthor_img() {
        return author_img;
    }

    public void setAuthor_img(String author_img) {
        this.author_img = author_img;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover_img_url() {
        return cover_img_url;
    }

    public void setCover_img_url(String cover_img_url) {
        this.cover_img_url = cover_img_url;
    }

    public int getCover_src() {
        return cover_src;
    }

    public void setCover_src(int cover_src) {
        this.cover_src = cover_src;
    }

    public long getCreateon() {
        return createon;
    }

    public void setCreateon(long createon) {
        this.createon = createon;
    }

    public int getPk_author() {
        return pk_author;
    }

    public void setPk_author(int pk_author) {
        this.pk_author = pk_author;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public int getPreset_cover_index() {
        return preset_cover_index;
    }

    public void setPreset_cover_index(int preset_cover_index) {
        this.preset_cover_index = preset_cover_index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // 0 since no file descriptors are written.
        return 0;
    }

    /**
     * Eleven values in order: four strings, five numbers, title, then comment_count. The Parcel
     * constructor must mirror this exactly, since a Parcel is read back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.author_img);
        dest.writeString(this.author_name);
        dest.writeString(this.content);
        dest.writeString(this.cover_img_url);
        dest.writeInt(this.cover_src);
        dest.writeLong(this.createon);
        dest.writeInt(this.pk_author);
        dest.writeInt(this.pkid);
        dest.writeInt(this.preset_cover_index);
        dest.writeString(this.title);
        dest.writeInt(this.comment_count);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg one.
     */
    public GroupDiscussModel() {
    }

    /**
     * Mirrors writeToParcel; reading comment_count earlier, in declaration order, would shift
     * every value after it.
     */
    protected GroupDiscussModel(Parcel in) {
        this.author_img = in.readString();
        this.author_name = in.readString();
        this.content = in.readString();
        this.cover_img_url = in.readString();
        this.cover_src = in.readInt();
        this.createon = in.readLong();
        this.pk_author = in.readInt();
        this.pkid = in.readInt();
        this.preset_cover_index = in.readInt();
        this.title = in.readString();
        this.comment_count = in.readInt();
    }

    /**
     * Static creator the Parcelable contract requires; newArray only allocates an empty array of
     * the given size.
     */
    public static final Parcelable.Creator<GroupDiscussModel> CREATOR = new Parcelable.Creator<GroupDiscussModel>() {
        @Override
        public GroupDiscussModel createFromParcel(Parcel source) {
            return new GroupDiscussModel(source);
        }

        @Override
        public GroupDiscussModel[] newArray(int size) {
            return new GroupDiscussModel[size];
        }
    };
}
