/*
 * Models a question or article with its author key, like state, media, body text and a list of
 * answers; each answer carries its own media and a list of comments. All three levels implement
 * Parcelable, so the whole tree can be passed between Android components in one piece.
 * writeToParcel writes the answer list with writeTypedList, which calls
 * AnswerDetailed.writeToParcel for each answer, and that method does the same for its comments.
 * Reading runs the same path through each class's CREATOR. Media items at both levels are written
 * and rebuilt through the Media type's own CREATOR.
 */
package net.renvonia.haoyixue.ecp.android.localmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.Media;

/**
 * Description:问答、文章信息内容
 */
public class WenDaDetailed implements Parcelable {
    private String title;
    private long pkid;
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this object's
     * media.
     */
    public List<Media> getMedia() {

        return media;
    }

    public void setMedia(List<Media> media) {
        this.media = media;
    }

    /**
     * Takes every field except status, which keeps Java's default of 0 until setStatus is called;
     * status is still written to and read from the parcel.
     */
    public WenDaDetailed(String title, long pkid, int pkAuthor, String askPersonImageUrl, String askPersonDescription, boolean isAskLike, int askCountLike, List<Media> media, String content, List<AnswerDetailed> answerDetailedBean) {
        this.title = title;
        this.pkid = pkid;
        this.pkAuthor = pkAuthor;
        this.askPersonImageUrl = askPersonImageUrl;
        this.askPersonDescription = askPersonDescription;
        this.isAskLike = isAskLike;
        this.askCountLike = askCountLike;
        this.media = media;
        this.content = content;
        this.answerDetailedBean = answerDetailedBean;
    }

    /**
     * May be null. writeTypedList writes a null list as a negative length marker, and
     * createTypedArrayList then returns null, so null survives a round trip instead of becoming an
     * empty list.
     */
    private List<Media> media;
    private int pkAuthor;

    public int getPkAuthor() {
        return pkAuthor;
    }

    public void setPkAuthor(int pkAuthor) {
        this.pkAuthor = pkAuthor;
    }

    private String askPersonImageUrl;//提问人头像
    private String askPersonDescription;//提问人标题
    private boolean isAskLike;//是否点赞
    private int askCountLike;//点赞总数
    private String content;//问答内容
    /**
     * Element order is kept through the parcel: writeTypedList writes the items in list order and
     * createTypedArrayList reads them back in the same order.
     */
    private List<AnswerDetailed> answerDetailedBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public String getAskPersonImageUrl() {
        return askPersonImageUrl;
    }

    public void setAskPersonImageUrl(String askPersonImageUrl) {
        this.askPersonImageUrl = askPersonImageUrl;
    }

    public String getAskPersonDescription() {
        return askPersonDescription;
    }

    public void setAskPersonDescription(String askPersonDescription) {
        this.askPersonDescription = askPersonDescription;
    }

    public boolean isAskLike() {
        return isAskLike;
    }

    public void setAskLike(boolean askLike) {
        isAskLike = askLike;
    }

    public int getAskCountLike() {
        return askCountLike;
    }

    public void setAskCountLike(int askCountLike) {
        this.askCountLike = askCountLike;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AnswerDetailed> getAnswerDetailedBean() {
        return answerDetailedBean;
    }

    public void setAnswerDetailedBean(List<AnswerDetailed> answerDetailedBean) {
        this.answerDetailedBean = answerDetailedBean;
    }

    /**
     * Returning 0 means no file descriptors are flagged for this object or its nested lists.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is: title, pkid as a long, pkAuthor as an int, two strings, the like byte, the
     * like count, media, content, answers, then status. The reading constructor must follow this order
     * exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeLong(this.pkid);
        dest.writeInt(this.pkAuthor);
        dest.writeString(this.askPersonImageUrl);
        dest.writeString(this.askPersonDescription);
        dest.writeByte(this.isAskLike ? (byte) 1 : (byte) 0);
        dest.writeInt(this.askCountLike);
        dest.writeTypedList(this.media);
        dest.writeString(this.content);
        dest.writeTypedList(this.answerDetailedBean);
        // Written last, after the answer list, so the reader reaches it only after every answer
        // and its comments have been consumed.
        dest.writeInt(this.status);
    }

    /**
     * The two lists are rebuilt as ArrayLists through Media.CREATOR and AnswerDetailed.CREATOR,
     * each element read by its type's Parcel constructor. If an element type writes more or fewer
     * values than it reads, every field after that list, such as content and status, comes out
     * wrong.
     */
    protected WenDaDetailed(Parcel in) {
        this.title = in.readString();
        this.pkid = in.readLong();
        this.pkAuthor = in.readInt();
        this.askPersonImageUrl = in.readString();
        this.askPersonDescription = in.readString();
        this.isAskLike = in.readByte() != 0;
        this.askCountLike = in.readInt();
        this.media = in.createTypedArrayList(Media.CREATOR);
        this.content = in.readString();
        this.answerDetailedBean = in.createTypedArrayList(AnswerDetailed.CREATOR);
        this.status = in.readInt();
    }

    /**
     * Android looks up this field by name to rebuild a WenDaDetailed, for example from an Intent
     * extra.
     */
    public static final Parcelable.Creator<WenDaDetailed> CREATOR = new Parcelable.Creator<WenDaDetailed>() {
        @Override
        public WenDaDetailed createFromParcel(Parcel source) {
            return new WenDaDetailed(source);
        }

        @Override
        public WenDaDetailed[] newArray(int size) {
            return new WenDaDetailed[size];
        }
    };

    /**
     * One answer: the answerer's image URL, name, text, a time kept as a string, a like flag and
     * count, the comments under the answer, two long keys and any attached media.
     */
    public static class AnswerDetailed implements Parcelable {


        private String answerPersonImageUrl;
        private String answerName;
        private String answerContent;
        private String answerTime;
        private boolean isAnswerLike;
        private List<Comment> comment;

        /**
         * Like the outer getter, this returns the stored list itself, not a copy.
         */
        public List<Media> getMedia() {
            return media;
        }

        public void setMedia(List<Media> media) {
            this.media = media;
        }

        private List<Media> media;
        private int answerCountLike;
        private long pkid;//答案pkid
        private long pk_post_author;//回答者的Pkid

        /**
         * The parameters are in the same order as the parcel fields, with media last in both, so
         * this signature can serve as the reference when a field is added. Lists are stored as
         * given.
         */
        public AnswerDetailed(String answerPersonImageUrl, String answerName, String answerContent, String answerTime, boolean isAnswerLike, List<Comment> comment, int answerCountLike, long pkid, long pk_post_author, List<Media> media) {
            this.answerPersonImageUrl = answerPersonImageUrl;
            this.answerName = answerName;
            this.answerContent = answerContent;
            this.answerTime = answerTime;
            this.isAnswerLike = isAnswerLike;
            this.comment = comment;
            this.answerCountLike = answerCountLike;
            this.pkid = pkid;
            this.pk_post_author = pk_post_author;
            this.media = media;
        }

        public long getPk_post_author() {
            return pk_post_author;
        }

        public void setPk_post_author(long pk_post_author) {
            this.pk_post_author = pk_post_author;
        }

        public String getAnswerPersonImageUrl() {
            return answerPersonImageUrl;
        }

        public void setAnswerPersonImageUrl(String answerPersonImageUrl) {
            this.answerPersonImageUrl = answerPersonImageUrl;
        }

        public String getAnswerName() {
            return answerName;
        }

        public void setAnswerName(String answerName) {
            this.answerName = answerName;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public boolean isAnswerLike() {
            return isAnswerLike;
        }

        public void setAnswerLike(boolean answerLike) {
            isAnswerLike = answerLike;
        }

        public List<Comment> getComment() {
            return comment;
        }

        public void setComment(List<Comment> comment) {
            this.comment = comment;
        }

        public int getAnswerCountLike() {
            return answerCountLike;
        }

        public void setAnswerCountLike(int answerCountLike) {
            this.answerCountLike = answerCountLike;
        }

        public long getPkid() {
            return pkid;
        }

        public void setPkid(long pKid) {
            this.pkid = pKid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the like flag as 1 or 0 in one byte. Next comes each Comment through its own
         * writeToParcel inside writeTypedList, then the count, the two long keys, and the media
         * list last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.answerPersonImageUrl);
            dest.writeString(this.answerName);
            dest.writeString(this.answerContent);
            dest.writeString(this.answerTime);
            dest.writeByte(this.isAnswerLike ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.comment);
            dest.writeInt(this.answerCountLike);
            dest.writeLong(this.pkid);
            dest.writeLong(this.pk_post_author);
            dest.writeTypedList(this.media);
        }

        /**
         * Reads the same sequence back. The flag is true for any nonzero byte. The comment and
         * media lists come back as new ArrayLists through Comment.CREATOR and Media.CREATOR, or as
         * null where null was written.
         */
        protected AnswerDetailed(Parcel in) {
            this.answerPersonImageUrl = in.readString();
            this.answerName = in.readString();
            this.answerContent = in.readString();
            this.answerTime = in.readString();
            this.isAnswerLike = in.readByte() != 0;
            this.comment = in.createTypedArrayList(Comment.CREATOR);
            this.answerCountLike = in.readInt();
            this.pkid = in.readLong();
            this.pk_post_author = in.readLong();
            this.media = in.createTypedArrayList(Media.CREATOR);
        }

        /**
         * Used when Android reads an AnswerDetailed on its own, and also by WenDaDetailed's
         * reading constructor through createTypedArrayList.
         */
        public static final Parcelable.Creator<AnswerDetailed> CREATOR = new Parcelable.Creator<AnswerDetailed>() {
            @Override
            public AnswerDetailed createFromParcel(Parcel source) {
                return new AnswerDetailed(source);
            }

            @Override
            public AnswerDetailed[] newArray(int size) {
                return new AnswerDetailed[size];
            }
        };

        /**
         * The innermost level of the parcel tree: two names, the comment text, and the long keys
         * pkid and pk_author. It holds no lists.
         */
        public static class Comment implements Parcelable {
            private String activeName;
            private String passiveName;
            private String commentContent;
            private long pkid;
            private long pk_author;

            public long getPk_author() {
                return pk_author;
            }

            public void setPk_author(long pk_author) {
                this.pk_author = pk_author;
            }

            public long getPkid() {
                return pkid;
            }

            public void setPkid(long pkid) {
                this.pkid = pkid;
            }

            /**
             * Assigns the arguments as given, without checks; any of the three strings may be
             * null.
             */
            public Comment(String activeName, String passiveName, String commentContent, long pkid, long pk_author) {
                this.activeName = activeName;
                this.passiveName = passiveName;
                this.commentContent = commentContent;
                this.pkid = pkid;
                this.pk_author = pk_author;
            }

            public String getActiveName() {
                return activeName;
            }

            public void setActiveName(String activeName) {
                this.activeName = activeName;
            }

            public String getPassiveName() {
                return passiveName;
            }

            public void setPassiveName(String passiveName) {
                this.passiveName = passiveName;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes three strings, then the two longs. AnswerDetailed reads a whole list of these
             * back to back, so one misplaced value here would shift every later comment and every
             * answer field after the list.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.activeName);
                dest.writeString(this.passiveName);
                dest.writeString(this.commentContent);
                dest.writeLong(this.pkid);
                dest.writeLong(this.pk_author);
            }

            protected Comment(Parcel in) {
                this.activeName = in.readString();
                this.passiveName = in.readString();
                this.commentContent = in.readString();
                this.pkid = in.readLong();
                this.pk_author = in.readLong();
            }

            /**
             * Passed to createTypedArrayList in AnswerDetailed's reading constructor, which uses
             * it to rebuild each comment in turn.
             */
            public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
                @Override
                public Comment createFromParcel(Parcel source) {
                    return new Comment(source);
                }

                @Override
                public Comment[] newArray(int size) {
                    return new Comment[size];
                }
            };
        }
    }
}
