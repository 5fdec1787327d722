/*
 * Holds a page of chat-room notices. data holds a pageBean, whose recordList gives each notice's
 * key, title, creation time and own unread count, next to a total unreadCount. The records sit one
 * level deeper than in most list replies, so callers reach them through
 * getData().getPageBean().getRecordList().
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the notice list of a chat room: one page of notices and the number of unread ones.
 */
public class NoticeList extends HttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the reply omits pageBean, so check it as well as data before reading records.
         */
        private PageBeanBean pageBean;
        /**
         * Unread total for the whole list, kept apart from each record's unread_count; 0 when
         * absent.
         */
        private int unreadCount;

        public PageBeanBean getPageBean() {
            return pageBean;
        }

        public void setPageBean(PageBeanBean pageBean) {
            this.pageBean = pageBean;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public static class PageBeanBean {
            private List<RecordListBean> recordList;

            public List<RecordListBean> getRecordList() {
                return recordList;
            }

            public void setRecordList(List<RecordListBean> recordList) {
                this.recordList = recordList;
            }

            /**
             * One notice; pkid opens its detail.
             */
            public static class RecordListBean {
                private int pkid;
                private String title;
                private long createon;
                /**
                 * Unread count of this one notice; 0 when absent.
                 */
                private int unread_count;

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

                public long getCreateon() {
                    return createon;
                }

                public void setCreateon(long createon) {
                    this.createon = createon;
                }

                public int getUnread_count() {
                    return unread_count;
                }

                public void setUnread_count(int unread_count) {
                    this.unread_count = unread_count;
                }
            }
        }
    }
}
