/*
 * Wraps one object holding a permission flag and a notice record in the shared response. The
 * notice record is a flat holder of ids, an author, title, content, timestamps and an unread
 * count. Nothing here computes or checks these values, so each one is exactly as parsed or set.
 */
package net.renvonia.haoyixue.ecp.android.bean;

/**
 * Adds only the data object to what HttpResult carries.
 */
public class NoticeDetail extends HttpResult {

    /**
     * Null until set.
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
         * Defaults to false when the key is missing, so an absent flag can't be told apart from a
         * real false.
         */
        private boolean canEditNotice;
        /**
         * Null when its key is missing, so check it before reading its fields.
         */
        private ChatNoticeBean chatNotice;

        public ChatNoticeBean getChatNotice() {
            return chatNotice;
        }

        public void setChatNotice(ChatNoticeBean chatNotice) {
            this.chatNotice = chatNotice;
        }

        public boolean isCanEditNotice() {
            return canEditNotice;
        }

        public void setCanEditNotice(boolean canEditNotice) {
            this.canEditNotice = canEditNotice;
        }

        /**
         * Notice record. It declares no constructor, so the implicit no-arg one is used when it is
         * built reflectively.
         */
        public static class ChatNoticeBean {

            private String createby;
            /**
             * createon and modifiedon are longs so that large values fit. Each reads 0 when
             * absent.
             */
            private long createon;
            private long modifiedon;
            private int pk_author;
            private int pk_chatroom;
            private int pkid;
            /**
             * Held as a plain string, with no trimming or escaping done here.
             */
            private String str_content;
            private String title;
            /**
             * Int count that defaults to 0 when absent. Nothing here stops a negative value.
             */
            private int unread_count;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public long getModifiedon() {
                return modifiedon;
            }

            public void setModifiedon(long modifiedon) {
                this.modifiedon = modifiedon;
            }

            public int getPk_author() {
                return pk_author;
            }

            public void setPk_author(int pk_author) {
                this.pk_author = pk_author;
            }

            public int getPk_chatroom() {
                return pk_chatroom;
            }

            public void setPk_chatroom(int pk_chatroom) {
                this.pk_chatroom = pk_chatroom;
            }

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public String getStr_content() {
                return str_content;
            }

            public void setStr_content(String str_content) {
                this.str_content = str_content;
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
