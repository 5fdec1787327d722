/*
 * Models a course-detail response as a three-level tree: the outer object holds one DataBean for
 * the course, that DataBean holds a list of EpisodesBean entries, and each episode holds a single
 * CoursewareBean. Every level is plain mutable state behind getter and setter pairs, with no
 * validation, derivation or defaults beyond Java's own. Unset numbers read as 0, unset flags as
 * false, and unset strings or lists as null. The nested types are static, so each can be created
 * without an enclosing instance.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class CourseDetail extends HttpResult {
    /**
     * Single course record. It stays null unless assigned, so callers must check it before reading
     * any course field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one course: ids and ordering numbers, descriptive text, counters, state
     * flags, and the lists of positions, experts, navigation strings and episodes.
     */
    public static class DataBean {
        private String author;
        private String buy_url;
        private String config;
        /**
         * Elements are JobTypeid objects. The list is null when never assigned, and the getter
         * returns this same list, so edits made through it change the bean.
         */
        private List<JobTypeid> coursePositions;
        private String course_name;
        private String cover_pic;
        /**
         * Kept as long because values of this kind can pass Integer.MAX_VALUE (2147483647). A
         * 13-digit value such as CourseinfoesBean's sample createon 1534994280000 would overflow
         * an int.
         */
        private long createon;
        private List<EpisodesBean> episodes;
        private List<ExpertModelBean> experts;
        /**
         * Declared as Object, so any value type can be stored here. Readers have to test its
         * runtime type before casting, because a wrong cast fails with ClassCastException.
         */
        private Object forced;
        private String intro;
        /**
         * The four is_ flags default to false when not set. Their getters are named isIs_...
         * because the boolean accessor prefix is put in front of the field name as written.
         */
        private boolean is_agree;
        private boolean is_appraise;
        private boolean is_complete;
        private boolean is_move_video;
        private int length;
        /**
         * Ordered list of plain strings. The bean never sorts or filters it, so readers see
         * whatever order it was given.
         */
        private List<String> nav;
        private int pk_arrange;
        /**
         * This pkid is separate from the pkid fields of EpisodesBean and CoursewareBean. The three
         * sit at different levels, and nothing here links them.
         */
        private int pkid;
        private int read_count;
        private int reg_state;
        private String sabaid;
        private int seq;
        /**
         * Three fixed slots rather than a list, so at most three values fit. An unused slot reads
         * as null, so each one needs its own null check.
         */
        private String teacher1;
        private String teacher2;
        private String teacher3;
        private int thumbup_count;

        public boolean isIs_complete() {
            return is_complete;
        }

        public void setIs_complete(boolean is_complete) {
            this.is_complete = is_complete;
        }

        public boolean isIs_appraise() {
            return is_appraise;
        }

        public void setIs_appraise(boolean is_appraise) {
            this.is_appraise = is_appraise;
        }

        public int getPk_arrange() {
            return pk_arrange;
        }

        public void setPk_arrange(int pk_arrange) {
            this.pk_arrange = pk_arrange;
        }

        public List<ExpertModelBean> getExperts() {
            return experts;
        }

        public void setExperts(List<ExpertModelBean> experts) {
            this.experts = experts;
        }

        public List<JobTypeid> getCoursePositions() {
            return coursePositions;
        }

        public void setCoursePositions(List<JobTypeid> coursePositions) {
            this.coursePositions = coursePositions;
        }

        public boolean isIs_move_video() {
            return is_move_video;
        }

        public void setIs_move_video(boolean is_move_video) {
            this.is_move_video = is_move_video;
        }

        public String getBuy_url() {
            return buy_url;
        }

        public void setBuy_url(String buy_url) {
            this.buy_url = buy_url;
        }

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public String getTeacher1() {
            return teacher1;
        }

        public void setTeacher1(String teacher1) {
            this.teacher1 = teacher1;
        }

        public String getTeacher2() {
            return teacher2;
        }

        public void setTeacher2(String teacher2) {
            this.teacher2 = teacher2;
        }

        public String getTeacher3() {
            return teacher3;
        }

        public void setTeacher3(String teacher3) {
            this.teacher3 = teacher3;
        }

        public List<String> getNav() {
            return nav;
        }

        public void setNav(List<String> nav) {
            this.nav = nav;
        }

        public String getSabaid() {
            return sabaid;
        }

        public void setSabaid(String sabaid) {
            this.sabaid = sabaid;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCover_pic() {
            return cover_pic;
        }

        public void setCover_pic(String cover_pic) {
            this.cover_pic = cover_pic;
        }

        public long getCreateon() {
            return createon;
        }

        public void setCreateon(long createon) {
            this.createon = createon;
        }

        public Object getForced() {
            return forced;
        }

        public void setForced(Object forced) {
            this.forced = forced;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public boolean isIs_agree() {
            return is_agree;
        }

        public void setIs_agree(boolean is_agree) {
            this.is_agree = is_agree;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public int getRead_count() {
            return read_count;
        }

        public void setRead_count(int read_count) {
            this.read_count = read_count;
        }

        public int getReg_state() {
            return reg_state;
        }

        public void setReg_state(int reg_state) {
            this.reg_state = reg_state;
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
         * Returns the stored list itself, not a copy, or null when none was assigned. Check for
         * null before iterating.
         */
        public List<EpisodesBean> getEpisodes() {
            return episodes;
        }

        public void setEpisodes(List<EpisodesBean> episodes) {
            this.episodes = episodes;
        }

        /**
         * One entry of the course's episode list, tying a seq, a title and two state ints to a
         * single CoursewareBean.
         */
        public static class EpisodesBean {

            private CoursewareBean courseware;
            /**
             * episode_state and state are two independent ints. No code here ties one to the
             * other, and both read 0 until set.
             */
            private int episode_state;
            /**
             * Stored separately from courseware.pkid. Nothing here keeps the two equal, so a
             * caller that changes one must also change the other.
             */
            private int pk_courseware;
            private int pkid;
            /**
             * The course does not order episodes by seq. The list keeps the order it was given, so
             * any sorting by seq is up to the reader.
             */
            private int seq;
            private int state;
            private String title;

            /**
             * Null when no courseware was assigned, so getCourseware().getUrl() needs a null check
             * on the first call.
             */
            public CoursewareBean getCourseware() {
                return courseware;
            }

            public void setCourseware(CoursewareBean courseware) {
                this.courseware = courseware;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getEpisode_state() {
                return episode_state;
            }

            public void setEpisode_state(int episode_state) {
                this.episode_state = episode_state;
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

            /**
             * Innermost level, holding format and source codes, a duration, a download flag, an id
             * and a url string for one episode.
             */
            public static class CoursewareBean {
                private int content_format;
                private int content_src;
                private int duration;
                /**
                 * Defaults to false, so a courseware whose flag was never set looks the same as
                 * one explicitly set to false.
                 */
                private boolean is_download;
                private int pkid;
                /**
                 * Null unless assigned, and no format check is made on the string.
                 */
                private String url;

                public boolean isIs_download() {
                    return is_download;
                }

                public void setIs_download(boolean is_download) {
                    this.is_download = is_download;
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

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public int getPkid() {
                    return pkid;
                }

                public void setPkid(int pkid) {
                    this.pkid = pkid;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
