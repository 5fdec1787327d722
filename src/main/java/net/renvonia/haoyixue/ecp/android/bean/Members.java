/*
 * Holds a decoded response whose payload is a list of member records, one DataBean per member,
 * added on top of whatever HttpResult carries. Members adds only the data list. DataBean is a flat
 * record of strings, flags and numeric ids with matching getters and setters. No accessor here
 * validates, copies or derives anything, so a value read back is exactly the last one written, and
 * any field never set keeps the Java default of null, false or 0.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class Members extends HttpResult{
    /**
     * List of member records, null unless set; getData returns this same list object, so adding or
     * removing entries through it changes the bean itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One member entry. Its fields match MembersUser.DataBean.MembersBean except class_hour, which
     * only this type carries; being separate classes, one cannot be passed where the other is
     * expected.
     */
    public static class DataBean {
        /**
         * Held as a double while point is a float; the setter does no rounding, so 1.5 is stored
         * and returned as 1.5.
         */
        private double class_hour;
        private String img_url;
        private String class_role;
        private String groupname;
        private boolean is_admin;
        private boolean is_attend;
        private boolean is_master;
        private boolean is_robot;
        private boolean is_teacher;
        private String nickname;
        /**
         * The pk_ fields and pkid are plain ints whose unset value is 0, so a stored id of 0
         * cannot be told apart from an id that was never set.
         */
        private int pk_chatroom;
        private int pk_group;
        private int pk_person;
        private int pkid;
        private float point;
        private int member_role;

        public double getClass_hour() {
            return class_hour;
        }

        public void setClass_hour(double class_hour) {
            this.class_hour = class_hour;
        }

        public int getMember_role() {
            return member_role;
        }

        public void setMember_role(int member_role) {
            this.member_role = member_role;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getClass_role() {
            return class_role;
        }

        public void setClass_role(String class_role) {
            this.class_role = class_role;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public boolean isIs_admin() {
            return is_admin;
        }

        public void setIs_admin(boolean is_admin) {
            this.is_admin = is_admin;
        }

        public boolean isIs_attend() {
            return is_attend;
        }

        public void setIs_attend(boolean is_attend) {
            this.is_attend = is_attend;
        }

        public boolean isIs_master() {
            return is_master;
        }

        public void setIs_master(boolean is_master) {
            this.is_master = is_master;
        }

        public boolean isIs_robot() {
            return is_robot;
        }

        public void setIs_robot(boolean is_robot) {
            this.is_robot = is_robot;
        }

        public boolean isIs_teacher() {
            return is_teacher;
        }

        public void setIs_teacher(boolean is_teacher) {
            this.is_teacher = is_teacher;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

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

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public float getPoint() {
            return point;
        }

        public void setPoint(float point) {
            this.point = point;
        }
    }
}
