package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the news category request: one tab per category.
 */
public class NewsType extends HttpResult {
    private List<News> data;

    public List<News> getData() {
        return data;
    }

    public void setData(List<News> data) {
        this.data = data;
    }

    /**
     * One news category; kept as a fastjson cache, so it needs its no-arg constructor and setters.
     */
    public static class News {
        private long pkid;
        private String code_id;
        private String code_name;

        public long getPkid() {
            return pkid;
        }

        public void setPkid(long pkid) {
            this.pkid = pkid;
        }

        public String getCode_id() {
            return code_id;
        }

        public void setCode_id(String code_id) {
            this.code_id = code_id;
        }

        public String getCode_name() {
            return code_name;
        }

        public void setCode_name(String code_name) {
            this.code_name = code_name;
        }
    }
}
