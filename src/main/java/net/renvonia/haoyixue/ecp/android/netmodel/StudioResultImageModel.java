package net.renvonia.haoyixue.ecp.android.netmodel;

import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole reply of the product files of a studio, read by fastjson; each file belongs to a result
 * record through pk_object.
 */
public class StudioResultImageModel {
    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * One StudioResultMedia per file, in server order; a file whose extension is "mp4" (any case) is a
     * video. Returns an empty list when there is no data.
     */
    public List<StudioResultMedia> convertToLocalModel() {
        List<StudioResultMedia> list = new ArrayList<>();
        if (resultBean == null || resultBean.getData() == null) {
            return list;
        }
        for (ResultBeanBean.DataBean bean : resultBean.getData()) {
            if (bean != null) {
                boolean isVideo = "mp4".equalsIgnoreCase(bean.getFileext());
                list.add(new StudioResultMedia(bean.getUrl(), bean.getPk_object(), isVideo));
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
         * One file record; pk_object is the key of the result record it belongs to.
         */
        public static class DataBean {
            private int pk_object;
            private String fileext;
            private String url;

            public int getPk_object() {
                return pk_object;
            }

            public void setPk_object(int pk_object) {
                this.pk_object = pk_object;
            }

            public String getFileext() {
                return fileext;
            }

            public void setFileext(String fileext) {
                this.fileext = fileext;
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
