/*
 * Represents a post with its author, text, counters, nested comments and attachments, and moves it
 * between Android components as a Parcelable built on BusiBean. writeToParcel and the Parcel
 * constructor handle the same thirteen fields in the same order, after the base class's data. The
 * comment and attachment lists are carried through their own element CREATORs.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Post extends BusiBean {

    private long pk_parent;

    private String object_type;//对应的知识点

    private long pk_author;//发贴人

    private String post_author_name;//作者名字

    private String post_author_img;//作者头像

    private String title;//标题

    private String content; //正文

    private int status;//状态

    private int seq;//顺序

    private int thumbup_count;//点赞数

    private ArrayList<PostComment> postcomment;//回复列表

    private ArrayList<PhotoVideo> att_list;//附件列表

    private boolean is_agree;

    public Post() {
    }


    /**
     * Returns the same field as getIs_agree; the two accessors exist side by side and neither has
     * side effects.
     */
    public boolean is_agree() {
        return is_agree;
    }

    public ArrayList<PhotoVideo> getAtt_list() {
        return att_list;
    }

    public void setAtt_list(ArrayList<PhotoVideo> att_list) {
        this.att_list = att_list;
    }

    /**
     * Reads back exactly what writeToParcel wrote, field by field and in the same order. Any
     * change to the order or types in one method must be mirrored in the other, or every later
     * read is misaligned.
     */
    protected Post(Parcel in) {
        super(in);
        pk_parent = in.readLong();
        object_type = in.readString();
        pk_author = in.readLong();
        post_author_name = in.readString();
        post_author_img = in.readString();
        title = in.readString();
        content = in.readString();
        status = in.readInt();
        seq = in.readInt();
        thumbup_count = in.readInt();
        // createTypedArrayList returns null when the writer passed a null list, so postcomment and
        // att_list can come back null rather than empty.
        postcomment = in.createTypedArrayList(PostComment.CREATOR);
        att_list = in.createTypedArrayList(PhotoVideo.CREATOR);
        // The boolean travels as an int: writeToParcel writes 1 for true and 0 for false, and any
        // non-zero value reads back as true.
        is_agree = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeLong(pk_parent);
        parcel.writeString(object_type);
        parcel.writeLong(pk_author);
        parcel.writeString(post_author_name);
        parcel.writeString(post_author_img);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeInt(status);
        parcel.writeInt(seq);
        parcel.writeInt(thumbup_count);
        // Each element is written with its own writeToParcel, so PostComment and PhotoVideo must
        // also keep their write and read pairs matched, or this parcel breaks.
        parcel.writeTypedList(postcomment);
        parcel.writeTypedList(att_list);
        parcel.writeInt(is_agree ? 1 : 0);
    }

    public long getPk_parent() {
        return pk_parent;
    }

    public void setPk_parent(long pk_parent) {
        this.pk_parent = pk_parent;
    }

    public String getObject_type() {
        return object_type;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public long getPk_author() {
        return pk_author;
    }

    public void setPk_author(long pk_author) {
        this.pk_author = pk_author;
    }

    public String getPost_author_name() {
        return post_author_name;
    }

    public void setPost_author_name(String post_author_name) {
        this.post_author_name = post_author_name;
    }

    public String getPost_author_img() {
        return post_author_img;
    }

    public void setPost_author_img(String post_author_img) {
        this.post_author_img = post_author_img;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getThumbup_count() {
        return thumbup_count;
    }

    public void setThumbup_count(int thumbup_count) {
        this.thumbup_count = thumbup_count;
    }

    public ArrayList<PostComment> getPostcomment() {
        return postcomment;
    }

    public void setPostcomment(ArrayList<PostComment> postcomment) {
        this.postcomment = postcomment;
    }

    public boolean getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(boolean is_agree) {
        this.is_agree = is_agree;
    }


    /**
     * Android rebuilds Post objects through this field; createFromParcel runs the protected Parcel
     * constructor above.
     */
    public static final Parcelable.Creator<Post> CREATOR = new Parcelable.Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };
}
