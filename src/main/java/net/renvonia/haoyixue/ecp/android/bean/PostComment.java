/*
 * Holds one comment on a post: its own key, the post and parent comment it belongs to, the
 * authors' names, its text, its order and its like count. It parcels all nine fields after the
 * BusiBean data. Post carries lists of these through CREATOR, so this class's write and read order
 * is part of Post's parcel layout too.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评论实体
 */
public class PostComment extends BusiBean {

    private long pk_comment;

    private String replied_author_name;//评论人的名字

    private long pk_post;//评论的帖子

    private long pk_postparent;//上层评论

    private long pk_author;//评论的发帖人

    private String comment_author_name;//评论人

    private String content;//评论内容

    private int seq;//顺序

    private int thumbup_count;//点赞数

    public PostComment() {
    }

    public long getPk_comment() {
        return pk_comment;
    }

    public void setPk_comment(long pk_comment) {
        this.pk_comment = pk_comment;
    }

    public String getReplied_author_name() {
        return replied_author_name;
    }

    public void setReplied_author_name(String replied_author_name) {
        this.replied_author_name = replied_author_name;
    }

    public long getPk_post() {
        return pk_post;
    }

    public void setPk_post(long pk_post) {
        this.pk_post = pk_post;
    }

    public long getPk_postparent() {
        return pk_postparent;
    }

    public void setPk_postparent(long pk_postparent) {
        this.pk_postparent = pk_postparent;
    }

    public long getPk_author() {
        return pk_author;
    }

    public void setPk_author(long pk_author) {
        this.pk_author = pk_author;
    }

    public String getComment_author_name() {
        return comment_author_name;
    }

    public void setComment_author_name(String comment_author_name) {
        this.comment_author_name = comment_author_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    /**
     * Returns 0, which declares that the parceled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base class first, then the nine fields in declaration order. The Parcel
     * constructor below reads them back in exactly this order, so the two methods must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.pk_comment);
        dest.writeString(this.replied_author_name);
        dest.writeLong(this.pk_post);
        dest.writeLong(this.pk_postparent);
        dest.writeLong(this.pk_author);
        dest.writeString(this.comment_author_name);
        dest.writeString(this.content);
        dest.writeInt(this.seq);
        dest.writeInt(this.thumbup_count);
    }

    /**
     * Mirror of writeToParcel. super(in) must come first so the base-class data is consumed before
     * pk_comment is read.
     */
    protected PostComment(Parcel in) {
        super(in);
        this.pk_comment = in.readLong();
        this.replied_author_name = in.readString();
        this.pk_post = in.readLong();
        this.pk_postparent = in.readLong();
        this.pk_author = in.readLong();
        this.comment_author_name = in.readString();
        this.content = in.readString();
        this.seq = in.readInt();
        this.thumbup_count = in.readInt();
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor; Post relies on this field
     * when it calls createTypedArrayList for its comment list.
     */
    public static final Parcelable.Creator<PostComment> CREATOR = new Parcelable.Creator<PostComment>() {
        @Override
        public PostComment createFromParcel(Parcel source) {
            return new PostComment(source);
        }

        @Override
        public PostComment[] newArray(int size) {
            return new PostComment[size];
        }
    };
}
