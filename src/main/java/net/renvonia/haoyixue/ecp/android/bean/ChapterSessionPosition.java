/*
 * Wraps one DataBean of saved positions on top of HttpResult; the positions are plain ints read
 * and written through getter and setter pairs with no range checks.
 */
package net.renvonia.haoyixue.ecp.android.bean;

/**
 * 课件的视频或者其他内容，观看到某章某节点和位置
 */
public class ChapterSessionPosition extends HttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int slide_position;//最后观看课件的页数
        /**
         * Defaults to 0 like the other positions, so a stored 0 reads the same as one that was
         * never set.
         */
        private int other_position;
        /**
         * Null until set; the only non-numeric field here.
         */
        private String idkey;
        /**
         * An int, so no position above Integer.MAX_VALUE can be stored.
         */
        private int video_position;//视频观看的位置

        public int getSlide_position() {
            return slide_position;
        }

        public void setSlide_position(int slide_position) {
            this.slide_position = slide_position;
        }

        public int getOther_position() {
            return other_position;
        }

        public void setOther_position(int other_position) {
            this.other_position = other_position;
        }

        public String getIdkey() {
            return idkey;
        }

        public void setIdkey(String idkey) {
            this.idkey = idkey;
        }

        public int getVideo_position() {
            return video_position;
        }

        public void setVideo_position(int video_position) {
            this.video_position = video_position;
        }
    }
}
