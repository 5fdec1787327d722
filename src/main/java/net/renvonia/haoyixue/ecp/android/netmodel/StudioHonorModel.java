package net.renvonia.haoyixue.ecp.android.netmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole reply of the honor records of a studio (common-info records with code_id "002"), read by
 * fastjson.
 */
public class StudioHonorModel {
    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * The title of each record, in server order; an empty list when there is no data.
     */
    public List<String> getHonorString() {
        List<String> list = new ArrayList<>();
        if (resultBean == null || resultBean.getData() == null) {
            return list;
        }
        for (ResultBeanBean.DataBean bean : resultBean.getData()) {
            if (bean != null && bean.getTitle() != null) {
                list.add(bean.getTitle());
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
         * One honor record.
         */
        public static class DataBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
