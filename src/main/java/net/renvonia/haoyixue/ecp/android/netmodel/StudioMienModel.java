package net.renvonia.haoyixue.ecp.android.netmodel;

import net.renvonia.haoyixue.ecp.android.localmodel.StudioMineLocalModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole reply of the file list of a studio or expert gallery, read by fastjson; convertToLocalModel
 * turns each file into a gallery picture.
 */
public class StudioMienModel {
    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * One StudioMineLocalModel per file, in server order, with the file name as its text. Returns an
     * empty list when there is no data.
     */
    public List<StudioMineLocalModel> convertToLocalModel() {
        List<StudioMineLocalModel> list = new ArrayList<>();
        if (resultBean == null || resultBean.getData() == null) {
            return list;
        }
        for (ResultBeanBean.DataBean bean : resultBean.getData()) {
            if (bean != null) {
                list.add(new StudioMineLocalModel(bean.getUrl(), bean.getFilename()));
            }
        }
        return list;
    }

    /**
     * The "resultBean" object of the reply.
     */
    public static class ResultBeanBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One file record.
         */
        public static class DataBean {
            private long pkid;
            private String filename;
            private String url;

            public long getPkid() {
                return pkid;
            }

            public void setPkid(long pkid) {
                this.pkid = pkid;
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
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
