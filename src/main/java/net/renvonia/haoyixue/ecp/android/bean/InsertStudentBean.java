/*
 * Wraps a list of chat-member records, each holding a chatroom, group and person id.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class InsertStudentBean {

    /**
     * The field is named chatmemberexts while its accessors are getData and setData. A mapper
     * binding by field name uses chatmemberexts, while Java callers use getData. It is null until
     * set.
     */
    private List<DataBean> chatmemberexts;

    public List<DataBean> getData() {
        return chatmemberexts;
    }

    public void setData(List<DataBean> data) {
        this.chatmemberexts = data;
    }

    public static class DataBean {

        private int pk_chatroom;
        private int pk_group;
        private int pk_person;

        public int getPk_chatroom() {
            return pk_chatroom;
        }

        public void setPk_chatroom(int pk_chatroom) {
            this.pk_chatroom = pk_chatroom;
        }

        public int getPk_group() {
            return pk_group;
        }

        public void setPk_group(int pk_group) {
            this.pk_group = pk_group;
        }

        public int getPk_person() {
            return pk_person;
        }

        public void setPk_person(int pk_person) {
            this.pk_person = pk_person;
        }
    }
}
