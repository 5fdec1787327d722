/*
 * Holds a decoded response whose single data object groups one chat group record, a list of point
 * entries and a list of member records. The outer class adds only that data object to HttpResult.
 * DataBean is a container whose three fields are independent, so any of them can be null while the
 * others are set. Each nested type is a flat record whose getters and setters store and return
 * values unchanged, with no checks or copies. A caller walks getData(), then getChatgroup(),
 * getPoints() or getMembers(), and must test each step for null, since nothing here fills in
 * defaults.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class MembersUser extends HttpResult {
    /**
     * Single payload object, unlike Members where the payload is a list; null unless set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups three parts with no link enforced between them; nothing checks that the members or
     * points belong to the chatgroup, for example that their pk_chatroom values agree.
     */
    public static class DataBean {

        private ChatgroupBean chatgroup;
        /**
         * Both lists are returned as the very objects that were stored, so changes a caller makes
         * through getPoints or getMembers show up in this bean.
         */
        private List<PointsBean> points;
        private List<MembersBean> members;

        public ChatgroupBean getChatgroup() {
            return chatgroup;
        }

        public void setChatgroup(ChatgroupBean chatgroup) {
            this.chatgroup = chatgroup;
        }

        public List<PointsBean> getPoints() {
            return points;
        }

        public void setPoints(List<PointsBean> points) {
            this.points = points;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public void setMembers(List<MembersBean> members) {
            this.members = members;
        }

        /**
         * Group-level record; its pk_chatroom and the one in each MembersBean are separate copies,
         * and no code here keeps them equal.
         */
        public static class ChatgroupBean {

            private float group_point;
            private String groupname;
            private int pk_chatroom;
            private int pkid;
            /**
             * seq is stored as given; nothing in this class sorts or compares by it.
             */
            private int seq;

            public float getGroup_point() {
                return group_point;
            }

            public void setGroup_point(float group_point) {
                this.group_point = group_point;
            }

            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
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

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }
        }

        /**
         * One point entry. pyear and pmonth are held as separate ints rather than a date, and
         * nothing here checks that pmonth lies in a month range or converts createon to a date.
         */
        public static class PointsBean {

            private long createon;
            private String item_name;
            /**
             * item_value is an int while point is a float; nothing here derives one from the
             * other.
             */
            private int item_value;
            /**
             * object_type and pk_object are stored independently, and this class never interprets
             * object_type.
             */
            private int object_type;
            private int pk_object;
            private int pk_pointitem;
            private int pkid;
            private int pmonth;
            private float point;
            private int pyear;

            public long getCreateon() {
                return createon;
            }

            public void setCreateon(long createon) {
                this.createon = createon;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public int getItem_value() {
                return item_value;
            }

            public void setItem_value(int item_value) {
                this.item_value = item_value;
            }

            public int getObject_type() {
                return object_type;
            }

            public void setObject_type(int object_type) {
                this.object_type = object_type;
            }

            public int getPk_object() {
                return pk_object;
            }

            public void setPk_object(int pk_object) {
                this.pk_object = pk_object;
            }

            public int getPk_pointitem() {
                return pk_pointitem;
            }

            public void setPk_pointitem(int pk_pointitem) {
                this.pk_pointitem = pk_pointitem;
            }

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public int getPmonth() {
                return pmonth;
            }

            public void setPmonth(int pmonth) {
                this.pmonth = pmonth;
            }

            public float getPoint() {
                return point;
            }

            public void setPoint(float point) {
                this.point = point;
            }

            public int getPyear() {
                return pyear;
            }

            public void setPyear(int pyear) {
                this.pyear = pyear;
            }
        }

        /**
         * Same fields as Members.DataBean minus class_hour; because they are distinct types, a
         * list of one cannot be assigned to a list of the other even though the member data
         * matches.
         */
        public static class MembersBean {
            private String img_url;
            private String class_role;
            private String groupname;
            /**
             * The five boolean flags are independent; any combination, including all true or none,
             * can be stored, and an unset flag reads false.
             */
            private boolean is_admin;
            private boolean is_attend;
            private boolean is_master;
            private boolean is_robot;
            private boolean is_teacher;
            /**
             * member_role is an int while class_role is a String; both are stored as given, and
             * neither is derived from the other or from the is_ flags.
             */
            private int member_role;
            private String nickname;
            private int pk_chatroom;
            private int pk_group;
            private int pk_person;
            private int pkid;
            /**
             * Per-member float points; no code here sums them into ChatgroupBean.group_point.
             */
            private float point;

            public int getMember_role() {
                return member_role;
            }

            public void setMember_role(int member_role) {
                this.member_role = member_role;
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

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }
}
