package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the live broadcast time of a person: the broadcasts attended and the total time.
 */
public class BoardcasttimelistBean extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CourseinfoesBean> liveinfos;
        /**
         * Total time, in minutes.
         */
        private int sumduration;

        public List<CourseinfoesBean> getLiveinfos() {
            return liveinfos;
        }

        public void setLiveinfos(List<CourseinfoesBean> liveinfos) {
            this.liveinfos = liveinfos;
        }

        public int getSumduration() {
            return sumduration;
        }

        public void setSumduration(int sumduration) {
            this.sumduration = sumduration;
        }
    }
}
