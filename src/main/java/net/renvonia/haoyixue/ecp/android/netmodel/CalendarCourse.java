/*
 * Calendar course response made of two lists, noNotify and psnNoReg, whose entries have identical
 * fields but live in two separate nested classes. The object is a plain holder: setters store what
 * they are given, and getters return the same list references. Nothing validates or copies the
 * data. When built from JSON by a field-name mapper such as Gson, keys must match the snake_case
 * field names exactly.
 */
package net.renvonia.haoyixue.ecp.android.netmodel;

import java.util.List;

public class CalendarCourse {

    /**
     * No initializer, so both lists are null until set; unlike ExamPaper's lists, callers must
     * null-check before iterating.
     */
    private List<NoNotifyBean> noNotify;
    private List<PsnNoRegBean> psnNoReg;

    public List<NoNotifyBean> getNoNotify() {
        return noNotify;
    }

    /**
     * Stores the caller's list as is, so later changes to that list show through getNoNotify.
     */
    public void setNoNotify(List<NoNotifyBean> noNotify) {
        this.noNotify = noNotify;
    }

    public List<PsnNoRegBean> getPsnNoReg() {
        return psnNoReg;
    }

    public void setPsnNoReg(List<PsnNoRegBean> psnNoReg) {
        this.psnNoReg = psnNoReg;
    }

    /**
     * One entry of the noNotify list; it has no constructor, so all fields start at Java defaults.
     */
    public static class NoNotifyBean {
        /**
         * course_name : 检验科2014——第四次学习
         * dateof_end : 1409502817129
         * dateof_start : 1407798717129
         * highlights : 亮点元素
         * pkid : 4
         * published : false
         * seq : 4
         */

        private String course_name;
        /**
         * Held as long because values like the sample 1409502817129 are larger than the int
         * maximum 2147483647.
         */
        private long dateof_end;
        private long dateof_start;
        private String highlights;
        private int pkid;
        /**
         * Defaults to false when never set.
         */
        private boolean published;
        /**
         * seq is stored as given; this class does no sorting by it.
         */
        private int seq;

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public long getDateof_end() {
            return dateof_end;
        }

        public void setDateof_end(long dateof_end) {
            this.dateof_end = dateof_end;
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
     * Same seven fields as NoNotifyBean but a separate type, so a field added to one class must be
     * added to the other by hand if both lists should carry it.
     */
    public static class PsnNoRegBean {
        /**
         * course_name : 检验科2014——第四次学习
         * dateof_end : 1409502817129
         * dateof_start : 1407798717129
         * highlights : 亮点元素
         * pkid : 4
         * published : false
         * seq : 4
         */

        private String course_name;
        /**
         * Long for the same reason as in NoNotifyBean: sample values exceed int range.
         */
        private long dateof_end;
        private long dateof_start;
        private String highlights;
        private int pkid;
        private boolean published;
        private int seq;

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public long getDateof_end() {
            return dateof_end;
        }

        public void setDateof_end(long dateof_end) {
            this.dateof_end = dateof_end;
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

        /**
         * Setters do no range checks; any int, including 0 or negatives, is kept.
         */
        public void setSeq(int seq) {
            this.seq = seq;
        }
    }
}
