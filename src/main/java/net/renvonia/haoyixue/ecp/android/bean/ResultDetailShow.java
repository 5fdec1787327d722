/*
 * Models the detail reply of a work as one DataBean with three nested parts and two flags.
 * WorksBean holds the work and its author, CoursewareBean the playable content, and PostsBean the
 * list of comments. All types only keep values through getters and setters and perform no checks,
 * so any rule about what to show lives in the code that reads them. A caller usually goes from
 * data to works, courseware or posts, and each level may be null when it was never set.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the work detail: the work, its content (courseware), its comments, whether the user
 * liked it and whether it may be seen.
 */
public class ResultDetailShow extends HttpResult {
    /**
     * Null until setData is called, so code that reads getData().getWorks() must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private WorksBean works;
        private CoursewareBean courseware;
        /**
         * Any one of works, courseware and posts can stay null when not set, independently of the
         * other two.
         */
        private PostsBean posts;
        /**
         * Whether the user gave the work a thumbs-up.
         */
        private boolean is_agree;
        /**
         * Defaults to false when never set, so an absent value reads the same as a refusal.
         */
        private boolean is_allow;

        public WorksBean getWorks() {
            return works;
        }

        public void setWorks(WorksBean works) {
            this.works = works;
        }

        public CoursewareBean getCourseware() {
            return courseware;
        }

        public void setCourseware(CoursewareBean courseware) {
            this.courseware = courseware;
        }

        public PostsBean getPosts() {
            return posts;
        }

        public void setPosts(PostsBean posts) {
            this.posts = posts;
        }

        /**
         * Named by the JavaBean rule for a boolean field called is_agree, which gives the doubled
         * prefix. Renaming the field without renaming its accessor pair breaks the property match
         * for any tool that pairs them by that rule.
         */
        public boolean isIs_agree() {
            return is_agree;
        }

        public void setIs_agree(boolean is_agree) {
            this.is_agree = is_agree;
        }

        public boolean isIs_allow() {
            return is_allow;
        }

        public void setIs_allow(boolean is_allow) {
            this.is_allow = is_allow;
        }

        public static class WorksBean {
            private String title;
            private String author_name;
            private String author_img_url;
            private String img_url;
            /**
             * thumbup_count and view_count are ints that read 0 when unset. Nothing here changes
             * them after a like, so a caller that updates the shown count must set the value
             * itself.
             */
            private int thumbup_count;
            private int view_count;
            /**
             * An int key of the author, while recordListBean keeps its own pk_author as a long.
             * Comparing the two widens the int, so equal values still match.
             */
            private int pk_author;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public String getAuthor_img_url() {
                return author_img_url;
            }

            public void setAuthor_img_url(String author_img_url) {
                this.author_img_url = author_img_url;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public int getThumbup_count() {
                return thumbup_count;
            }

            public void setThumbup_count(int thumbup_count) {
                this.thumbup_count = thumbup_count;
            }

            public int getView_count() {
                return view_count;
            }

            public void setView_count(int view_count) {
                this.view_count = view_count;
            }

            public int getPk_author() {
                return pk_author;
            }

            public void setPk_author(int pk_author) {
                this.pk_author = pk_author;
            }
        }

        /**
         * The content of the work; content_format 1 is a video.
         */
        public static class CoursewareBean {
            private String url;
            /**
             * Held as a plain int code. Only the value 1 is described; any other value is passed
             * through untouched.
             */
            private int content_format;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getContent_format() {
                return content_format;
            }

            public void setContent_format(int content_format) {
                this.content_format = content_format;
            }
        }

        public static class PostsBean {
            /**
             * The element type recordListBean starts with a lower-case letter, unlike the other
             * nested classes, so refer to it by that exact name.
             */
            private List<recordListBean> recordList;

            public List<recordListBean> getRecordList() {
                return recordList;
            }

            public void setRecordList(List<recordListBean> recordList) {
                this.recordList = recordList;
            }

            /**
             * One comment on the work (the post fields of Post).
             */
            public static class recordListBean {
                /**
                 * pkid and pk_author are longs here, wider than the int keys used elsewhere in
                 * this reply.
                 */
                private long pkid;
                private long pk_author;
                private String post_author_name;
                private String post_author_img;
                private String content;
                /**
                 * A long primitive, so a missing time reads as 0 rather than null.
                 */
                private long createon;

                public long getPkid() {
                    return pkid;
                }

                public void setPkid(long pkid) {
                    this.pkid = pkid;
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
            }
        }
    }
}
