/*
 * Wraps one object holding an article record and a list of catalog entries. The article part
 * reuses the nested DataBean type of NewsContent, so any change to that type changes what this
 * response can hold. The catalog entries are flat holders defined here, and no method does more
 * than get or set a field.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Adds only the data object to what HttpResult carries.
 */
public class NewsContentnew extends HttpResult {


    /**
     * Null until set, so check it before reading articles or catalogs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Typed as NewsContent.DataBean, so article fields are read through that class and not
         * through anything declared in this file.
         */
        private NewsContent.DataBean articles;
        /**
         * Null when its key is missing, and it may also be empty.
         */
        private List<ArticleCatalogsBean> articleCatalogs;

        public NewsContent.DataBean getArticles() {
            return articles;
        }

        public void setArticles(NewsContent.DataBean articles) {
            this.articles = articles;
        }

        public List<ArticleCatalogsBean> getArticleCatalogs() {
            return articleCatalogs;
        }

        public void setArticleCatalogs(List<ArticleCatalogsBean> articleCatalogs) {
            this.articleCatalogs = articleCatalogs;
        }

        /**
         * One catalog entry. Primitive fields default to 0 or false when their key is missing, so
         * absence looks like a real zero or false.
         */
        public static class ArticleCatalogsBean {

            private int catalog_type;
            private int children_count;
            private String code_id;
            private String code_name;
            private int contain;
            private String createby;
            /**
             * Long, so large values fit. It defaults to 0 when absent.
             */
            private long createon;
            private String domainid;
            /**
             * Boolean read from the key is_public. The accessor is named isIs_public because it
             * keeps the field name as it stands.
             */
            private boolean is_public;
            private int pkid;
            private boolean sealed;
            private int seq;
            /**
             * Plain status field with no annotation, so it is read from the key status itself,
             * unlike the beans here that map status into statusX.
             */
            private int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCatalog_type() {
                return catalog_type;
            }

            public void setCatalog_type(int catalog_type) {
                this.catalog_type = catalog_type;
            }

            public int getChildren_count() {
                return children_count;
            }

            public void setChildren_count(int children_count) {
                this.children_count = children_count;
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

            public int getContain() {
                return contain;
            }

            public void setContain(int contain) {
                this.contain = contain;
            }

            public String getCreateby() {
                return createby;
            }

            public void setCreateby(String createby) {
                this.createby = createby;
            }

            public long getCreateon() {
                return createon;
            }

            public void setCreateon(long createon) {
                this.createon = createon;
            }

            public String getDomainid() {
                return domainid;
            }

            public void setDomainid(String domainid) {
                this.domainid = domainid;
            }

            public boolean isIs_public() {
                return is_public;
            }

            public void setIs_public(boolean is_public) {
                this.is_public = is_public;
            }

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public boolean isSealed() {
                return sealed;
            }

            public void setSealed(boolean sealed) {
                this.sealed = sealed;
            }

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }
        }
    }
}
