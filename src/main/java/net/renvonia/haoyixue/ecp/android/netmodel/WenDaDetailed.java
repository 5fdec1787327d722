/*
 * Maps a question-and-answer detail response onto the app's local WenDaDetailed view model. The
 * response extends HttpResult and holds a list of DataBean questions. convert takes only the first
 * question and turns its attachments into Media items. For each PostBean answer it builds that
 * answer's own Media list and its PostcommentBean comments, then wraps them in an AnswerDetailed.
 * Timestamps pass through StringUtil.timeStamp2Date, and the question author's name and formatted
 * time are joined into one display string.
 */
package net.renvonia.haoyixue.ecp.android.netmodel;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.bean.HttpResult;
import net.renvonia.haoyixue.ecp.android.bean.Media;
import net.renvonia.haoyixue.ecp.android.localmodel.WenDaDetailed.AnswerDetailed;
import net.renvonia.haoyixue.ecp.android.utils.StringUtil;

/**
 * Adds the data list on top of HttpResult; all conversion logic of this file sits in convert
 * below.
 */
public class WenDaDetailed extends HttpResult{

    /**
     * Questions in the order received; convert reads only index 0.
     */
    private List<DataBean> data;

    /**
     * Returns null when data is empty; otherwise it returns a new local model built from
     * data.get(0), and any further questions are ignored. The question's att_list and post list,
     * and each post's att_list and postcomment list, are iterated directly, so they must be
     * non-null. Media, answer and comment lists keep the response order.
     */
    public net.renvonia.haoyixue.ecp.android.localmodel.WenDaDetailed convert() {
        List<DataBean> data = getData();
        if (data.size() == 0) {
            return null;
        }
        DataBean bean = data.get(0);
        String questionContent = bean.getContent();
        long askTime = bean.getCreateon();
        String questionTitle = bean.getTitle();
        String questionPersonImage = bean.getWenda_author_img();
        String questionPersonName = bean.getWenda_author_name();
        int countQuestionLike = bean.getThumbup_count();
        boolean isQuestionLike = bean.isIs_agree();
        long questionPKid = bean.getPkid();
        int pkAuthor = bean.getPk_author();
        // Status is not a constructor argument of the local model; it is applied with setStatus
        // after the model is built.
        int status = bean.getStatus();

        List<DataBean.PhotoVideo> att_list = bean.getAtt_list();
        List<Media> medias = new ArrayList<>();
        // An attachment counts as video only when its extension equals mp4 ignoring case: MP4 and
        // Mp4 match, but mov or ".mp4" with a dot do not. Other files leave the video flag as
        // Media starts with it. fileext must be non-null at this point.
        for (DataBean.PhotoVideo photoVideo:att_list) {
            Media media = new Media();
            if (photoVideo.getFileext().equalsIgnoreCase("mp4")){
                media.setVideo(true);
            }
            media.setUrl(photoVideo.getUrl());
            media.setPkid(photoVideo.getPkid());
            medias.add(media);
        }

        List<AnswerDetailed> answerDetailedBean = new ArrayList<>();
        List<DataBean.PostBean> post = bean.getPost();
        // Builds one AnswerDetailed per post, in post order. Each answer gets its own media list
        // from the same mp4 test used for the question's attachments.
        for (DataBean.PostBean postBean:post) {
            List<DataBean.PhotoVideo> attList = postBean.getAtt_list();
            List<Media> postMedias = new ArrayList<>();
            for (DataBean.PhotoVideo photoVideo:attList) {
                Media media = new Media();
                if (photoVideo.getFileext().equalsIgnoreCase("mp4")){
                    media.setVideo(true);
                }
                media.setUrl(photoVideo.getUrl());
                media.setPkid(photoVideo.getPkid());
                postMedias.add(media);
            }
            String answerContent = postBean.getContent();

            long answerTime = postBean.getCreateon();
            String answerPersonImage = postBean.getPost_author_img();
            String answerName = postBean.getPost_author_name();
            boolean isAnswerLike = postBean.isIs_agree();
            int countAnswerLike = postBean.getThumbup_count();
            long answerPKid = postBean.getPkid();
            // PostBean.getPk_author returns a long, unlike the int pk_author on the question's
            // DataBean.
            long pk_post_author = postBean.getPk_author();

            List<AnswerDetailed.Comment> comment = new ArrayList<>();
            List<DataBean.PostBean.PostcommentBean> postcomment = postBean.getPostcomment();

            // Each comment carries two names. The Comment constructor takes the comment author's
            // name first, then replied_author_name, so swapping them would swap who appears as
            // replier and who as the one replied to.
            for (DataBean.PostBean.PostcommentBean postcommentBean:postcomment) {
                String commentContent = postcommentBean.getContent();
                long commentPKid = postcommentBean.getPkid();
                String comment_name = postcommentBean.getReplied_author_name();
                String comment_author_name = postcommentBean.getComment_author_name();
                long pk_author = postcommentBean.getPk_author();

                comment.add(new AnswerDetailed.Comment(comment_author_name,comment_name,commentContent,commentPKid, pk_author));
            }
            // The answer time is formatted here, while the question time is formatted when the
            // display name is built below. Argument order must match the AnswerDetailed
            // constructor exactly, because adjacent parameters share types (three Strings for
            // image, name and content; two longs for the answer id and author id), so a swap would
            // still compile.
            answerDetailedBean.add(new AnswerDetailed(answerPersonImage,answerName,answerContent, StringUtil.timeStamp2Date(answerTime),isAnswerLike,comment,countAnswerLike, answerPKid, pk_post_author,postMedias));

        }
        // The name slot receives the author name, a full-width comma and the formatted ask time;
        // name A with formatted time T becomes "A，T". A null name would appear as the text null,
        // since Java string concatenation renders null that way.
        net.renvonia.haoyixue.ecp.android.localmodel.WenDaDetailed wenDaDetailed = new net.renvonia.haoyixue.ecp.android.localmodel.WenDaDetailed(questionTitle, questionPKid, pkAuthor, questionPersonImage, questionPersonName + "，" + StringUtil.timeStamp2Date(askTime), isQuestionLike,countQuestionLike,medias,questionContent, answerDetailedBean);
        wenDaDetailed.setStatus(status);
        return wenDaDetailed;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One question. convert reads content, createon, is_agree, pk_author, pkid, status,
     * thumbup_count, title, both author fields, att_list and post. answer_count, pk_catalog, seq
     * and view_count are reachable only through their accessors.
     */
    public static class DataBean {

        private int answer_count;
        private String content;
        private long createon;
        private boolean is_agree;
        private int pk_author;
        private int pk_catalog;
        private long pkid;
        private int seq;
        private int status;
        private int thumbup_count;
        private String title;
        private int view_count;
        private String wenda_author_img;
        private String wenda_author_name;
        private List<PhotoVideo> att_list;
        private List<PostBean> post;

        /**
         * Returns the same field as isIs_agree; convert calls isIs_agree.
         */
        public boolean is_agree() {
            return is_agree;
        }

        /**
         * pkid is a long. This overload and setPkid(int) further down both write it, the int one
         * by widening.
         */
        public void setPkid(long pkid) {
            this.pkid = pkid;
        }

        public List<PhotoVideo> getAtt_list() {
            return att_list;
        }

        public void setAtt_list(List<PhotoVideo> att_list) {
            this.att_list = att_list;
        }

        public int getAnswer_count() {
            return answer_count;
        }

        public void setAnswer_count(int answer_count) {
            this.answer_count = answer_count;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateon() {
            return createon;
        }

        public void setCreateon(long createon) {
            this.createon = createon;
        }

        public boolean isIs_agree() {
            return is_agree;
        }

        public void setIs_agree(boolean is_agree) {
            this.is_agree = is_agree;
        }

        public int getPk_author() {
            return pk_author;
        }

        public void setPk_author(int pk_author) {
            this.pk_author = pk_author;
        }

        public int getPk_catalog() {
            return pk_catalog;
        }

        public void setPk_catalog(int pk_catalog) {
            this.pk_catalog = pk_catalog;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getThumbup_count() {
            return thumbup_count;
        }

        public void setThumbup_count(int thumbup_count) {
            this.thumbup_count = thumbup_count;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }

        public String getWenda_author_img() {
            return wenda_author_img;
        }

        public void setWenda_author_img(String wenda_author_img) {
            this.wenda_author_img = wenda_author_img;
        }

        public String getWenda_author_name() {
            return wenda_author_name;
        }

        public void setWenda_author_name(String wenda_author_name) {
            this.wenda_author_name = wenda_author_name;
        }

        public List<PostBean> getPost() {
            return post;
        }

        public void setPost(List<PostBean> post) {
            this.post = post;
        }

        /**
         * Attachment record shared by questions and answers; convert reads only fileext, url and
         * pkid from it.
         */
        public static class PhotoVideo {

            private String fileext;
            private String fileid;
            private String filename;
            private long filesize;
            private String object_type;
            private long pk_object;
            private long pkid;
            private String url;

            public String getFileext() {
                return fileext;
            }

            public void setFileext(String fileext) {
                this.fileext = fileext;
            }

            public String getFileid() {
                return fileid;
            }

            public void setFileid(String fileid) {
                this.fileid = fileid;
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public String getObject_type() {
                return object_type;
            }

            public void setObject_type(String object_type) {
                this.object_type = object_type;
            }

            public long getFilesize() {
                return filesize;
            }

            public void setFilesize(long filesize) {
                this.filesize = filesize;
            }

            public long getPk_object() {
                return pk_object;
            }

            public void setPk_object(long pk_object) {
                this.pk_object = pk_object;
            }

            public long getPkid() {
                return pkid;
            }

            public void setPkid(long pkid) {
                this.pkid = pkid;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One answer, with its own attachments and comment list. pk_author, pk_parent and pkid are
         * longs, each with both a long and an int setter that write the same field.
         */
        public static class PostBean {

            private String content;
            private long createon;
            private boolean is_agree;
            private long pk_author;
            private long pk_parent;
            private long pkid;
            private String post_author_img;
            private String post_author_name;
            private int seq;
            private int status;
            private int thumbup_count;
            private String title;
            private List<PhotoVideo> att_list;
            private List<PostcommentBean> postcomment;

            /**
             * Returns the same field as isIs_agree, the accessor convert uses.
             */
            public boolean is_agree() {
                return is_agree;
            }

            public void setPk_author(long pk_author) {
                this.pk_author = pk_author;
            }

            public void setPk_parent(long pk_parent) {
                this.pk_parent = pk_parent;
            }

            public void setPkid(long pkid) {
                this.pkid = pkid;
            }


            public List<PhotoVideo> getAtt_list() {
                return att_list;
            }

            public void setAtt_list(List<PhotoVideo> att_list) {
                this.att_list = att_list;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateon() {
                return createon;
            }

            public void setCreateon(long createon) {
                this.createon = createon;
            }

            public boolean isIs_agree() {
                return is_agree;
            }

            public void setIs_agree(boolean is_agree) {
                this.is_agree = is_agree;
            }

            public long getPk_author() {
                return pk_author;
            }

            /**
             * The int argument is widened into the long field, so it holds the same value the long
             * overload above would store.
             */
            public void setPk_author(int pk_author) {
                this.pk_author = pk_author;
            }

            public long getPk_parent() {
                return pk_parent;
            }

            public void setPk_parent(int pk_parent) {
                this.pk_parent = pk_parent;
            }

            public long getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public String getPost_author_img() {
                return post_author_img;
            }

            public void setPost_author_img(String post_author_img) {
                this.post_author_img = post_author_img;
            }

            public String getPost_author_name() {
                return post_author_name;
            }

            public void setPost_author_name(String post_author_name) {
                this.post_author_name = post_author_name;
            }


            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getThumbup_count() {
                return thumbup_count;
            }

            public void setThumbup_count(int thumbup_count) {
                this.thumbup_count = thumbup_count;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<PostcommentBean> getPostcomment() {
                return postcomment;
            }

            public void setPostcomment(List<PostcommentBean> postcomment) {
                this.postcomment = postcomment;
            }

            /**
             * A comment under an answer; convert reads content, pkid, pk_author,
             * comment_author_name and replied_author_name. Every long id field here has only an
             * int setter, which widens on assignment, so values outside the int range cannot be
             * set through these setters.
             */
            public static class PostcommentBean {

                private String content;
                private String comment_author_name;
                private long pk_author;
                private long pk_comment;
                private long pk_post;
                private long pk_postparent;
                private long pkid;
                private int seq;
                private int thumbup_count;
                private String replied_author_name;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public long getPk_author() {
                    return pk_author;
                }

                public void setPk_author(int pk_author) {
                    this.pk_author = pk_author;
                }

                public String getComment_author_name() {
                    return comment_author_name;
                }

                public void setComment_author_name(String comment_author_name) {
                    this.comment_author_name = comment_author_name;
                }

                public long getPk_comment() {
                    return pk_comment;
                }

                public void setPk_comment(int pk_comment) {
                    this.pk_comment = pk_comment;
                }

                public long getPk_post() {
                    return pk_post;
                }

                public void setPk_post(int pk_post) {
                    this.pk_post = pk_post;
                }

                public long getPk_postparent() {
                    return pk_postparent;
                }

                public void setPk_postparent(int pk_postparent) {
                    this.pk_postparent = pk_postparent;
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

                public int getThumbup_count() {
                    return thumbup_count;
                }

                public void setThumbup_count(int thumbup_count) {
                    this.thumbup_count = thumbup_count;
                }

                public String getReplied_author_name() {
                    return replied_author_name;
                }

                public void setReplied_author_name(String replied_author_name) {
                    this.replied_author_name = replied_author_name;
                }
            }
        }
    }
}
