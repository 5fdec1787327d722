/*
 * Holds a decoded response whose data object carries notice text, unread and total counters, two
 * flags and a list of message records. Message adds only that MessageData object to HttpResult.
 * MessagesBean is one message with its author, room and content fields. All accessors store and
 * return values unchanged with no checks, so counters accept any int, including negatives, and
 * unset fields read null, false or 0.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class Message extends HttpResult {

    private MessageData data;

    public MessageData getData() {
        return data;
    }

    public void setData(MessageData data) {
        this.data = data;
    }


    public static class MessageData {
        /**
         * noticeTitle and unreadNoticeTitle are separate strings; nothing here keeps them in step
         * or clears the unread one when unreadCount reaches 0.
         */
        private String noticeTitle;
        private String unreadNoticeTitle;
        /**
         * unreadCount and count are independent ints; this class does not enforce unreadCount <=
         * count, so unreadCount 5 with count 3 is accepted as is.
         */
        private int unreadCount;
        private boolean canEditNotice;
        private int count;
        /**
         * is_first is a plain flag with no logic tied to the messages list.
         */
        private boolean is_first;
        /**
         * getMessages returns this same list object, so entries added through it become part of
         * the bean; null unless set.
         */
        private List<MessagesBean> messages;

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getUnreadNoticeTitle() {
            return unreadNoticeTitle;
        }

        public void setUnreadNoticeTitle(String unreadNoticeTitle) {
            this.unreadNoticeTitle = unreadNoticeTitle;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public boolean isCanEditNotice() {
            return canEditNotice;
        }

        public void setCanEditNotice(boolean canEditNotice) {
            this.canEditNotice = canEditNotice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isIs_first() {
            return is_first;
        }

        public void setIs_first(boolean is_first) {
            this.is_first = is_first;
        }

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public void setMessages(List<MessagesBean> messages) {
            this.messages = messages;
        }

        /**
         * One message. Text and link content sit in separate fields, str_content and url_content,
         * and message_type is an int this class never reads, so nothing here decides which content
         * field applies.
         */
        public static class MessagesBean {

            private String url_content;
            /**
             * createon is a long and splittime an int; neither is converted or compared here.
             */
            private long createon;
            private String author_nick;
            private int pk_author;
            private int pk_chatroom;
            private int pkid;
            private String sender_thumb_url;
            /**
             * sender_type and member_role are plain ints that read 0 when unset.
             */
            private int sender_type;
            private int message_type;
            private String str_content;
            private int member_role;
            private int splittime;
            /**
             * refid is an int like pkid, reading 0 when unset; nothing here resolves it to another
             * message.
             */
            private int refid;

            public int getRefid() {
                return refid;
            }

            public void setRefid(int refid) {
                this.refid = refid;
            }

            public int getMember_role() {
                return member_role;
            }

            public void setMember_role(int member_role) {
                this.member_role = member_role;
            }

            public int getMessage_type() {
                return message_type;
            }

            public void setMessage_type(int message_type) {
                this.message_type = message_type;
            }

            public String getUrl_content() {
                return url_content;
            }

            public void setUrl_content(String url_content) {
                this.url_content = url_content;
            }

            public int getSplittime() {
                return splittime;
            }

            public void setSplittime(int splittime) {
                this.splittime = splittime;
            }

            public String getAuthor_nick() {
                return author_nick;
            }

            public void setAuthor_nick(String author_nick) {
                this.author_nick = author_nick;
            }

            public long getCreateon() {
                return createon;
            }

            public void setCreateon(long createon) {
                this.createon = createon;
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

            public String getSender_thumb_url() {
                return sender_thumb_url;
            }

            public void setSender_thumb_url(String sender_thumb_url) {
                this.sender_thumb_url = sender_thumb_url;
            }

            public int getSender_type() {
                return sender_type;
            }

            public void setSender_type(int sender_type) {
                this.sender_type = sender_type;
            }

            public String getStr_content() {
                return str_content;
            }

            public void setStr_content(String str_content) {
                this.str_content = str_content;
            }
        }
    }
}
