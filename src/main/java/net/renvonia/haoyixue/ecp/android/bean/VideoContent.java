package net.renvonia.haoyixue.ecp.android.bean;

/**
 * Reply of the work content (video) update: the key of the courseware made from it.
 */
public class VideoContent extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int pk_courseware;

        public int getPk_courseware() {
            return pk_courseware;
        }

        public void setPk_courseware(int pk_courseware) {
            this.pk_courseware = pk_courseware;
        }
    }
}
