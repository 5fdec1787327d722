/*
 * Data holders shaped for fastjson binding: the outer object has one boolean, two strings, one
 * int, four nested objects and three lists, each nested type being one of the static bean classes
 * below. Only the JSON keys "cover_pic", "dateof_end", "stu_score", "image_url", "content_format"
 * and "pk_article" are renamed, by @JSONField on the field. Every other key is matched to a
 * property through getter and setter names. The classes hold no logic: each getter returns the
 * stored value or reference, and each setter overwrites it. Neither does any validation or
 * conversion.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * When a key is missing from the JSON, fastjson does not call its setter, so the field keeps its
 * Java default. That is false for expired, 0 for testArrangeId, and null for every string, nested
 * bean and list, so callers must null-check those before use.
 */
public class CompulsoryCourse {

    /**
     * Bound through isExpired/setExpired, so the JSON key is "expired", and it reads false when
     * absent.
     */
    private boolean expired;
    /**
     * Kept exactly as received; nothing in this class joins it with docConverterHost, so any
     * combining of the two happens in the caller.
     */
    private String docConverterUrl;
    private CourseBean course;
    /**
     * A plain int read from key "testArrangeId"; 0 is indistinguishable from a missing key.
     */
    private int testArrangeId;
    private MyCommentBean myComment;
    private String docConverterHost;
    private PsnRegBean psnReg;
    private TestRecordBean testRecord;
    /**
     * The three lists are null when their key is absent but empty when the JSON array is empty, so
     * an empty check alone is not enough before iterating.
     */
    private List<ReadmoresBean> readmores;
    private List<PostsBean> posts;
    private List<EpisodesBean> episodes;

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getDocConverterUrl() {
        return docConverterUrl;
    }

    public void setDocConverterUrl(String docConverterUrl) {
        this.docConverterUrl = docConverterUrl;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public int getTestArrangeId() {
        return testArrangeId;
    }

    public void setTestArrangeId(int testArrangeId) {
        this.testArrangeId = testArrangeId;
    }

    public MyCommentBean getMyComment() {
        return myComment;
    }

    public void setMyComment(MyCommentBean myComment) {
        this.myComment = myComment;
    }

    public String getDocConverterHost() {
        return docConverterHost;
    }

    public void setDocConverterHost(String docConverterHost) {
        this.docConverterHost = docConverterHost;
    }

    public PsnRegBean getPsnReg() {
        return psnReg;
    }

    public void setPsnReg(PsnRegBean psnReg) {
        this.psnReg = psnReg;
    }

    public TestRecordBean getTestRecord() {
        return testRecord;
    }

    public void setTestRecord(TestRecordBean testRecord) {
        this.testRecord = testRecord;
    }

    /**
     * Returns the stored List itself, not a copy, so adding to or removing from the result changes
     * this bean's data; the same holds for getPosts and getEpisodes.
     */
    public List<ReadmoresBean> getReadmores() {
        return readmores;
    }

    public void setReadmores(List<ReadmoresBean> readmores) {
        this.readmores = readmores;
    }

    public List<PostsBean> getPosts() {
        return posts;
    }

    public void setPosts(List<PostsBean> posts) {
        this.posts = posts;
    }

    public List<EpisodesBean> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<EpisodesBean> episodes) {
        this.episodes = episodes;
    }

    /**
     * Mixes naming styles: cover_pic and dateof_end are renamed onto camelCase fields, while the
     * other keys keep their underscore form as Java property names (getCourse_name binds
     * "course_name").
     */
    public static class CourseBean {

        /**
         * The JSON key "cover_pic" is read into coverImage; serializing this bean writes
         * "cover_pic" back rather than "coverImage", so Java code and JSON use different names for
         * one value.
         */
        @JSONField(name = "cover_pic")
        private String coverImage;
        private String course_name;
        /**
         * dateof_start keeps its JSON name in Java, while its partner key "dateof_end" lands in
         * endTime. Both are raw longs with no unit conversion and no check that the end follows
         * the start.
         */
        private long dateof_start;
        @JSONField(name = "dateof_end")
        private long endTime;
        private String highlights;
        private int pkid;
        private boolean published;
        private int seq;

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        /**
         * Returns the value read from key "dateof_end"; no getter named getDateof_end exists, so
         * code looking for one must use this.
         */
        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getDateof_start() {
            return dateof_start;
        }

        public void setDateof_start(long dateof_start) {
            this.dateof_start = dateof_start;
        }

        public String getHighlights() {
            return highlights;
        }

        public void setHighlights(String highlights) {
            this.highlights = highlights;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public boolean isPublished() {
            return published;
        }

        public void setPublished(boolean published) {
            this.published = published;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }
    }

    /**
     * Seven fields, each bound by its own name; createon is a raw long and thumbupcount an int
     * that is 0 when the key is missing.
     */
    public static class MyCommentBean {

        private String content;
        private String createby;
        private long createon;
        /**
         * The pk_ prefixed ints bind keys "pk_author" and "pk_topic" unchanged, since the getters
         * keep the underscore.
         */
        private int pk_author;
        private int pk_topic;
        private int pkid;
        private int thumbupcount;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateby() {
            return createby;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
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

        public int getPk_topic() {
            return pk_topic;
        }

        public void setPk_topic(int pk_topic) {
            this.pk_topic = pk_topic;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public int getThumbupcount() {
            return thumbupcount;
        }

        public void setThumbupcount(int thumbupcount) {
            this.thumbupcount = thumbupcount;
        }
    }

    /**
     * All eight fields are primitives (four longs, four ints), so a missing key silently yields 0
     * rather than null, and absence cannot be detected from this object.
     */
    public static class PsnRegBean {

        private long createon;
        private long dateof_begin;
        private long dateof_finish;
        private long dateof_open;
        private int pk_course;
        private int pk_person;
        private int pkid;
        /**
         * Stored as whatever int the JSON carries; this class defines no allowed values or range
         * for it.
         */
        private int reg_state;

        public long getCreateon() {
            return createon;
        }

        public void setCreateon(long createon) {
            this.createon = createon;
        }

        public long getDateof_begin() {
            return dateof_begin;
        }

        public void setDateof_begin(long dateof_begin) {
            this.dateof_begin = dateof_begin;
        }

        public long getDateof_finish() {
            return dateof_finish;
        }

        public void setDateof_finish(long dateof_finish) {
            this.dateof_finish = dateof_finish;
        }

        public long getDateof_open() {
            return dateof_open;
        }

        public void setDateof_open(long dateof_open) {
            this.dateof_open = dateof_open;
        }

        public int getPk_course() {
            return pk_course;
        }

        public void setPk_course(int pk_course) {
            this.pk_course = pk_course;
        }

        public int getPk_person() {
            return pk_person;
        }

        public void setPk_person(int pk_person) {
            this.pk_person = pk_person;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public int getReg_state() {
            return reg_state;
        }

        public void setReg_state(int reg_state) {
            this.reg_state = reg_state;
        }
    }

    /**
     * Ten fields, of which only score is renamed; the timing fields are longs left exactly as
     * received.
     */
    public static class TestRecordBean {

        private long createon;
        private int exam_status;
        private String modifiedby;
        private long modifiedon;
        private int pk_arrange;
        private int pk_student;
        private int pkid;
        /**
         * JSON key "stu_score" feeds score, so getScore/setScore are the accessors and a payload
         * key named "score" would not be bound here.
         */
        @JSONField(name = "stu_score")
        private int score;
        /**
         * Start and end are independent longs; nothing orders them or computes a duration.
         */
        private long timeof_exam_end;
        private long timeof_exam_start;

        public long getCreateon() {
            return createon;
        }

        public void setCreateon(long createon) {
            this.createon = createon;
        }

        public int getExam_status() {
            return exam_status;
        }

        public void setExam_status(int exam_status) {
            this.exam_status = exam_status;
        }

        public String getModifiedby() {
            return modifiedby;
        }

        public void setModifiedby(String modifiedby) {
            this.modifiedby = modifiedby;
        }

        public long getModifiedon() {
            return modifiedon;
        }

        public void setModifiedon(long modifiedon) {
            this.modifiedon = modifiedon;
        }

        public int getPk_arrange() {
            return pk_arrange;
        }

        public void setPk_arrange(int pk_arrange) {
            this.pk_arrange = pk_arrange;
        }

        public int getPk_student() {
            return pk_student;
        }

        public void setPk_student(int pk_student) {
            this.pk_student = pk_student;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public long getTimeof_exam_end() {
            return timeof_exam_end;
        }

        public void setTimeof_exam_end(long timeof_exam_end) {
            this.timeof_exam_end = timeof_exam_end;
        }

        public long getTimeof_exam_start() {
            return timeof_exam_start;
        }

        public void setTimeof_exam_start(long timeof_exam_start) {
            this.timeof_exam_start = timeof_exam_start;
        }
    }

    /**
     * Sixteen fields; pkArticle is the only one renamed, and the rest bind to keys equal to their
     * field names.
     */
    public static class ReadmoresBean {

        private long approve_time;
        private int content_format;
        private int content_src;
        private long createon;
        /**
         * Declared int rather than boolean, unlike ithumbup in PostsBean, so callers compare it to
         * a number; getIsthumbsup binds key "isthumbsup".
         */
        private int isthumbsup;
        private int orders;
        /**
         * Key "pk_article" maps to pkArticle, the same renaming EpisodesBean uses, so both classes
         * read that key identically.
         */
        @JSONField(name = "pk_article")
        private int pkArticle;
        private int pk_catalog;
        private int pk_course;
        private int pkid;
        private int seq;
        private int status;
        private int thumbsup_count;
        private String title;
        /**
         * Kept as received; this class does not resolve or check the address.
         */
        private String url;
        private int view_count;

        public int getPkArticle() {
            return pkArticle;
        }

        public void setPkArticle(int pkArticle) {
            this.pkArticle = pkArticle;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getApprove_time() {
            return approve_time;
        }

        public void setApprove_time(long approve_time) {
            this.approve_time = approve_time;
        }

        public int getContent_format() {
            return content_format;
        }

        public void setContent_format(int content_format) {
            this.content_format = content_format;
        }

        public int getContent_src() {
            return content_src;
        }

        public void setContent_src(int content_src) {
            this.content_src = content_src;
        }

        public long getCreateon() {
            return createon;
        }

        public void setCreateon(long createon) {
            this.createon = createon;
        }

        public int getIsthumbsup() {
            return isthumbsup;
        }

        public void setIsthumbsup(int isthumbsup) {
            this.isthumbsup = isthumbsup;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public int getPk_catalog() {
            return pk_catalog;
        }

        public void setPk_catalog(int pk_catalog) {
            this.pk_catalog = pk_catalog;
        }

        public int getPk_course() {
            return pk_course;
        }

        public void setPk_course(int pk_course) {
            this.pk_course = pk_course;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getThumbsup_count() {
            return thumbsup_count;
        }

        public void setThumbsup_count(int thumbsup_count) {
            this.thumbsup_count = thumbsup_count;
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
    }

    /**
     * Eleven fields describing one entry of the posts list; imageUrl is the only renamed one.
     */
    public static class PostsBean {

        /**
         * JSON key "image_url" is bound to imageUrl and may be null when the key is absent.
         */
        @JSONField(name = "image_url")
        private String imageUrl;
        private String content;
        private String createby;
        private long createon;
        /**
         * A boolean whose getter is isIthumbup, so fastjson derives the key "ithumbup"; renaming
         * the getter would change the bound key.
         */
        private boolean ithumbup;
        private int pk_author;
        private int pk_topic;
        private int pkid;
        private String psnname;
        private int thumbupcount;
        /**
         * modifiedon is declared after thumbupcount but binds by name, so field order has no
         * effect on parsing.
         */
        private long modifiedon;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateby() {
            return createby;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public long getCreateon() {
            return createon;
        }

        public void setCreateon(long createon) {
            this.createon = createon;
        }

        public boolean isIthumbup() {
            return ithumbup;
        }

        public void setIthumbup(boolean ithumbup) {
            this.ithumbup = ithumbup;
        }

        public int getPk_author() {
            return pk_author;
        }

        public void setPk_author(int pk_author) {
            this.pk_author = pk_author;
        }

        public int getPk_topic() {
            return pk_topic;
        }

        public void setPk_topic(int pk_topic) {
            this.pk_topic = pk_topic;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public String getPsnname() {
            return psnname;
        }

        public void setPsnname(String psnname) {
            this.psnname = psnname;
        }

        public int getThumbupcount() {
            return thumbupcount;
        }

        public void setThumbupcount(int thumbupcount) {
            this.thumbupcount = thumbupcount;
        }

        public long getModifiedon() {
            return modifiedon;
        }

        public void setModifiedon(long modifiedon) {
            this.modifiedon = modifiedon;
        }
    }

    /**
     * Two fields are renamed (content_format and pk_article) while content_src and the rest keep
     * underscore names, so the same JSON record mixes both styles in Java.
     */
    public static class EpisodesBean {

        /**
         * Key "content_format" is bound to contentFormat here, whereas ReadmoresBean keeps it as
         * content_format; the same key yields differently named accessors in the two classes.
         */
        @JSONField(name = "content_format")
        private int contentFormat;
        private int content_src;
        private String fileid;
        private String filename;
        private int pk_course;
        private int pk_courseware;
        private int pkid;
        private int seq;
        private String title;
        @JSONField(name = "pk_article")
        private int pkArticle;
        /**
         * url and pkArticle are declared last but have getters and setters like the rest, so they
         * bind normally.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getPkArticle() {
            return pkArticle;
        }

        /**
         * The parameter is named pk_article, but binding uses the setter name setPkArticle
         * together with the field annotation, so the parameter name plays no part.
         */
        public void setPkArticle(int pk_article) {
            this.pkArticle = pk_article;
        }

        public int getContentFormat() {
            return contentFormat;
        }

        /**
         * Binding is by setter name and annotation as well; the parameter name content_format does
         * not matter.
         */
        public void setContentFormat(int content_format) {
            this.contentFormat = content_format;
        }

        public int getContent_src() {
            return content_src;
        }

        public void setContent_src(int content_src) {
            this.content_src = content_src;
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

        public int getPk_course() {
            return pk_course;
        }

        public void setPk_course(int pk_course) {
            this.pk_course = pk_course;
        }

        public int getPk_courseware() {
            return pk_courseware;
        }

        public void setPk_courseware(int pk_courseware) {
            this.pk_courseware = pk_courseware;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
