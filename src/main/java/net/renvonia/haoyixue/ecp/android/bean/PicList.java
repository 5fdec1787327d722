package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the preset cover list: the picture URLs to choose a cover from.
 */
public class PicList extends HttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One cover; an empty one stands for the "own picture" cell at the head of the strip.
     */
    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
