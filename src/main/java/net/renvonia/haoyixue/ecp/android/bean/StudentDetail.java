/*
 * Models a response whose data holds one member record and a list of point records. The member
 * carries role values, group and chat room ints, four boolean flags, a nickname, an unsigned_times
 * count and a float point. Each point record carries an item name and int value, an object type
 * and int pk_object, year and month ints, and its own float point. Nothing here adds the point
 * records into the member's point or filters them by pyear and pmonth; both are stored exactly as
 * set.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class StudentDetail extends HttpResult{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * member is a single object and points is a list, and both stay null until set. On a fresh
     * DataBean, calling getMember().getNickname() therefore throws a NullPointerException.
     */
    public static class DataBean {

        private MemberBean member;
        private List<PointsBean> points;

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public List<PointsBean> getPoints() {
            return points;
        }

        public void setPoints(List<PointsBean> points) {
            this.points = points;
        }

        public static class MemberBean {

            /**
             * member_role is an int while class_role is a String. They are separate fields and
             * neither is derived from the other.
             */
            private int member_role;
            private String class_role;
            private String groupname;
            /**
             * The four flags are independent booleans, so any combination can be stored, for
             * example is_admin and is_teacher both true.
             */
            private boolean is_admin;
            private boolean is_master;
            private boolean is_robot;
            private boolean is_teacher;
            private String nickname;
            private int pk_chatroom;
            private int pk_group;
            private int pk_person;
            private int pkid;
            /**
             * point is a float, which keeps about seven significant decimal digits. For example,
             * 12345678.9 is held as 12345679.0, and 0.1 is held as the nearest binary value.
             */
            private float point;
            /**
             * unsigned_times is an int and its setter does no range check, so negatives are
             * accepted.
             */
            private int unsigned_times;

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

            public int getUnsigned_times() {
                return unsigned_times;
            }

            public void setUnsigned_times(int unsigned_times) {
                this.unsigned_times = unsigned_times;
            }
        }

        /**
         * Each point record pairs an int item_value with a float point. They are separate fields
         * with no conversion between them, so item_value 5 and point 2.5 can sit together.
         */
        public static class PointsBean {


            private long createon;
            private String item_name;
            private int item_value;
            /**
             * object_type is a String and pk_object an int. They are stored separately and no
             * lookup uses them here.
             */
            private String object_type;
            private int pk_object;
            private int pk_pointitem;
            private int pkid;
            /**
             * pyear and pmonth are plain ints whose setters accept any value, including a month of
             * 0 or 13. Nothing combines them with createon.
             */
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

            public String getObject_type() {
                return object_type;
            }

            public void setObject_type(String object_type) {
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
    }
}
