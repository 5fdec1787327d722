/*
 * Holds one chat-room entry for a home list. The outer class extends HttpResult and adds an id, a
 * title, an image URL, two flags and a nested ChatRoomBean carrying the room's latest message and
 * unread count. Only getters and setters are present; nothing is computed.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class HomeTypeSix extends HttpResult{

    private int pkid;
    private boolean unsignined;
    private String img_url;
    private String title;
    /**
     * chatRoom stays null until set, so callers must check it before reading its fields.
     */
    private ChatRoomBean chatRoom;
    /**
     * is_mine is exposed through isIs_mine, a getter name formed from the field name as it stands.
     */
    private boolean is_mine;

    public ChatRoomBean getChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(ChatRoomBean chatRoom) {
        this.chatRoom = chatRoom;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public boolean isIs_mine() {
        return is_mine;
    }

    public void setIs_mine(boolean is_mine) {
        this.is_mine = is_mine;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public boolean isSignined() {
        return unsignined;
    }

    public void setSignined(boolean signined) {
        this.unsignined = signined;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * ChatRoomBean is static, so its instances exist without an outer HomeTypeSix.
     */
    public static class ChatRoomBean {

        private String last_message;
        /**
         * last_message_time is a long. unread_notice_count is an int that this class never bounds
         * or decrements.
         */
        private long last_message_time;
        private int pkid;
        private int unread_notice_count;

        public String getLast_message() {
            return last_message;
        }

        public void setLast_message(String last_message) {
            this.last_message = last_message;
        }

        public long getLast_message_time() {
            return last_message_time;
        }

        public void setLast_message_time(long last_message_time) {
            this.last_message_time = last_message_time;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public int getUnread_notice_count() {
            return unread_notice_count;
        }

        public void setUnread_notice_count(int unread_notice_count) {
            this.unread_notice_count = unread_notice_count;
        }
    }
}
