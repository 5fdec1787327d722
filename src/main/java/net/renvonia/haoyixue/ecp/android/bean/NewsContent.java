/*
 * Holds one page of articles. data carries the page number and recordList. Each RecordListBean
 * holds what a list row needs, which is the key, titles, cover, time, view count and unread flag.
 * It also holds content_src, content_format, url and allow_comment, which decide how the article
 * opens. The same DataBean type also sits inside NewsContentnew, so changing its fields changes
 * both replies. Records are cached too, so every field has a setter and the class keeps its
 * implicit no-arg constructor.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of an article list request: one page of articles. Its DataBean is also the "articles" part
 * of NewsContentnew.
 */
public class NewsContent extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Page of this reply as the server reports it; the records below belong to it.
         */
        private int currentPage;
        private List<RecordListBean> recordList;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        /**
         * One article. content_src 0 is an article page, 1 a file whose content_format says which
         * kind (1 video); allow_comment opens the page with its comment list. Also kept as a
         * fastjson cache.
         */
        public static class RecordListBean {
            private int pkid;
            private String title;
            private String sub_title;
            private String img_url;
            /**
             * A long because millisecond values overflow an int after 2147483647 ms, about 24.8
             * days.
             */
            private long createon;
            private int view_count;
            /**
             * A boolean defaults to false, so an article counts as read unless the reply marks it
             * unread.
             */
            private boolean unread;
            /**
             * Defaults to 0 when absent, which is the article-page case, so a file needs an
             * explicit 1.
             */
            private int content_src;
            private int content_format;
            /**
             * Address opened for the article or file; null when the reply leaves it out.
             */
            private String url;
            /**
             * Defaults to false when absent, so the comment list opens only when the server sends
             * true.
             */
            private boolean allow_comment;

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

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public long getCreateon() {
                return createon;
            }

            public void setCreateon(long createon) {
                this.createon = createon;
            }

            public int getView_count() {
                return view_count;
            }

            public void setView_count(int view_count) {
                this.view_count = view_count;
            }

            public boolean isUnread() {
                return unread;
            }

            public void setUnread(boolean unread) {
                this.unread = unread;
            }

            public int getContent_src() {
                return content_src;
            }

            public void setContent_src(int content_src) {
                this.content_src = content_src;
            }

            public int getContent_format() {
                return content_format;
            }

            public void setContent_format(int content_format) {
                this.content_format = content_format;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public boolean isAllow_comment() {
                return allow_comment;
            }

            public void setAllow_comment(boolean allow_comment) {
                this.allow_comment = allow_comment;
            }
        }
    }
}
