package net.renvonia.haoyixue.ecp.android.netmodel;

import net.renvonia.haoyixue.ecp.android.localmodel.StudioResultTextLocalModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole reply of the common-info records of a studio (results or skills, chosen by code_id), read
 * by fastjson.
 */
public class StudioResultTextModel {
    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * One StudioResultTextLocalModel per record, in server order: its key, title and content (HTML,
     * kept as aimQuestion). The other texts stay null, codeid is "1" (text). Returns an empty list
     * when there is no data.
     */
    public List<StudioResultTextLocalModel> convertToLocalModel() {
        List<StudioResultTextLocalModel> list = new ArrayList<>();
        if (resultBean == null || resultBean.getData() == null) {
            return list;
        }
        for (ResultBeanBean.DataBean bean : resultBean.getData()) {
            if (bean != null) {
                list.add(new StudioResultTextLocalModel(bean.getPkid(), bean.getTitle(), bean.getContent(),
                        null, null, null, null, "1"));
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
         * One common-info record; content is HTML.
         */
        public static class DataBean {
            private int pkid;
            private String title;
            private String content;

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
