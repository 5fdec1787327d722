/*
 * Wraps one DataBean on top of HttpResult that bundles several related views. These are a single
 * membership record, extended details with a nested chat room summary, a list of groups each with
 * its own member list, a flat member list with a separate count, and a list of arrangement links.
 * Every nested type is a static, plain mutable holder: values go in only through setters and come
 * back unchanged through getters. No method here keeps the lists, counts or keys consistent with
 * one another.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class ClassManagent extends HttpResult {

    /**
     * Null until setData is called, so every read of the nested members starts with a null check
     * on getData.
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
         * A single object rather than a list, and null until setMine. It has the same fields as
         * ChatMembersBeanX but no common type, so turning one into the other means copying each
         * field.
         */
        private MineBean mine;
        /**
         * Null until setWorkshopExt; its chat room sits one level further down in ChatRoomBean.
         */
        private WorkshopExtBean workshopExt;
        /**
         * Each group holds its own chatMembers list of the smaller ChatMembersBean type, separate
         * from the top-level chatMembers list below.
         */
        private List<ChatGroupsBean> chatGroups;
        /**
         * Flat member list of the fuller ChatMembersBeanX type; setting it does not update
         * chatMembersCount.
         */
        private List<ChatMembersBeanX> chatMembers;
        /**
         * Stored independently of chatMembers, so it can differ from getChatMembers().size(). For
         * example, a count of 40 with a list of 10 entries is kept as given.
         */
        private int chatMembersCount;
        /**
         * Entries stay in the order of the list passed to the setter; the seq field in each entry
         * is not used to sort it here.
         */
        private List<WorkShopArrange> workShopArrange;

        /**
         * Returns the same list reference that was stored, so changes made through it are seen by
         * any other holder of that list.
         */
        public List<WorkShopArrange> getWorkShopArrange() {
            return workShopArrange;
        }

        public void setWorkShopArrange(List<WorkShopArrange> workShopArrange) {
            this.workShopArrange = workShopArrange;
        }

        public MineBean getMine() {
            return mine;
        }

        public void setMine(MineBean mine) {
            this.mine = mine;
        }

        public int getChatMembersCount() {
            return chatMembersCount;
        }

        /**
         * Accepts any int, negatives included, without checking it against the member list.
         */
        public void setChatMembersCount(int chatMembersCount) {
            this.chatMembersCount = chatMembersCount;
        }

        public WorkshopExtBean getWorkshopExt() {
            return workshopExt;
        }

        public void setWorkshopExt(WorkshopExtBean workshopExt) {
            this.workshopExt = workshopExt;
        }

        public List<ChatGroupsBean> getChatGroups() {
            return chatGroups;
        }

        public void setChatGroups(List<ChatGroupsBean> chatGroups) {
            this.chatGroups = chatGroups;
        }

        public List<ChatMembersBeanX> getChatMembers() {
            return chatMembers;
        }

        public void setChatMembers(List<ChatMembersBeanX> chatMembers) {
            this.chatMembers = chatMembers;
        }

        /**
         * Record with five boolean flags, several int keys, two role fields of different types and
         * a float point value, all independent of one another.
         */
        public static class MineBean {

            private String img_url;
            /**
             * The five flags are separate booleans; nothing stops more than one from being true at
             * once.
             */
            private boolean is_admin;
            private boolean is_attend;
            private boolean is_master;
            private boolean is_robot;
            private boolean is_teacher;
            private String nickname;
            /**
             * Stored on its own and not checked against the pk_chatroom in WorkshopExtBean or the
             * pkid in ChatRoomBean.
             */
            private int pk_chatroom;
            private int pk_person;
            private int pkid;
            private String groupname;//班级
            /**
             * An int key beside the String groupname; nothing here ties the two together.
             */
            private int pk_group;
            private String class_role;//班级内角色
            private int member_role;//角色
            /**
             * A float, so fractional values survive but are held only to about seven significant
             * digits.
             */
            private float point;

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

            public int getPk_group() {
                return pk_group;
            }

            public void setPk_group(int pk_group) {
                this.pk_group = pk_group;
            }

            /**
             * Boolean getters are named is plus the full field name, so is_admin is read by
             * isIs_admin, not isAdmin.
             */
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

        /**
         * Extended details with a nested ChatRoomBean plus its own pk_chatroom and pkid; nothing
         * here checks that pk_chatroom matches chatRoom's pkid.
         */
        public static class WorkshopExtBean {

            /**
             * Null until setChatRoom, so reading the unread count needs a check on getChatRoom
             * first.
             */
            private ChatRoomBean chatRoom;
            private String img_url;
            /**
             * Plain boolean defaulting to false, so an unset value reads the same as an explicit
             * false.
             */
            private boolean is_mine;
            private int pk_chatroom;
            private int pkid;
            /**
             * A long that reads 0 until set; this class gives no time unit for it.
             */
            private long timeof_begin;
            private String title;
            private boolean use_workshop_point;//是否使用班级积分
            private boolean unsignined;//是否能够使用签到功能

            public boolean isUse_workshop_point() {
                return use_workshop_point;
            }

            public void setUse_workshop_point(boolean use_workshop_point) {
                this.use_workshop_point = use_workshop_point;
            }

            /**
             * The getter keeps the field's spelling as it stands, so callers must use
             * isUnsignined.
             */
            public boolean isUnsignined() {
                return unsignined;
            }

            public void setUnsignined(boolean unsignined) {
                this.unsignined = unsignined;
            }

            public long getTimeof_begin() {
                return timeof_begin;
            }

            public void setTimeof_begin(long timeof_begin) {
                this.timeof_begin = timeof_begin;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public ChatRoomBean getChatRoom() {
                return chatRoom;
            }

            public void setChatRoom(ChatRoomBean chatRoom) {
                this.chatRoom = chatRoom;
            }

            public boolean isIs_mine() {
                return is_mine;
            }

            public void setIs_mine(boolean is_mine) {
                this.is_mine = is_mine;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }


            /**
             * Holds only a key and an unread count; the count is a plain int, not derived from any
             * list in this class.
             */
            public static class ChatRoomBean {

                private int pkid;
                private int unread_notice_count;//未读通知数

                public int getPkid() {
                    return pkid;
                }

                public void setPkid(int pkid) {
                    this.pkid = pkid;
                }

                public int getUnread_notice_count() {
                    return unread_notice_count;
                }

                /**
                 * Any int is accepted, negatives included.
                 */
                public void setUnread_notice_count(int unread_notice_count) {
                    this.unread_notice_count = unread_notice_count;
                }
            }
        }

        /**
         * One group with a summary string, a member count, a float point value and its own member
         * list. group_count is stored apart from chatMembers and may differ from its size.
         */
        public static class ChatGroupsBean {

            private String gourp_info;
            private int group_count;
            /**
             * A float with no link to the point fields of the members; it is not summed from them
             * here.
             */
            private float group_point;
            private String groupname;
            private int pkid;
            /**
             * Null until set; holds ChatMembersBean, the five-field type below, not
             * ChatMembersBeanX.
             */
            private List<ChatMembersBean> chatMembers;

            public String getGourp_info() {
                return gourp_info;
            }

            public void setGourp_info(String gourp_info) {
                this.gourp_info = gourp_info;
            }

            public int getGroup_count() {
                return group_count;
            }

            /**
             * Accepts any int and neither resizes nor checks chatMembers.
             */
            public void setGroup_count(int group_count) {
                this.group_count = group_count;
            }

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

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public List<ChatMembersBean> getChatMembers() {
                return chatMembers;
            }

            public void setChatMembers(List<ChatMembersBean> chatMembers) {
                this.chatMembers = chatMembers;
            }

            /**
             * Lightweight member entry with four role flags and a nickname but no person or chat
             * room key, so matching it to a ChatMembersBeanX entry can rely only on the nickname
             * and flags.
             */
            public static class ChatMembersBean {

                private boolean is_admin;
                private boolean is_master;
                private boolean is_robot;
                private boolean is_teacher;
                /**
                 * Null until set; apart from the four flags, this is the only field this type
                 * shares with ChatMembersBeanX.
                 */
                private String nickname;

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
            }
        }

        /**
         * Full member entry with the same fifteen fields as MineBean. It includes both the String
         * class_role and the int member_role, which are set separately and never derived from each
         * other.
         */
        public static class ChatMembersBeanX {

            private String groupname;
            private String img_url;
            private boolean is_admin;
            /**
             * Like the other flags, false until set, so a member who was never marked looks the
             * same as one marked false.
             */
            private boolean is_attend;
            private boolean is_master;
            private boolean is_robot;
            private boolean is_teacher;
            /**
             * Three int keys that default to 0 until set; nothing checks pk_chatroom against the
             * one in WorkshopExtBean.
             */
            private int pk_chatroom;
            private int pk_group;
            private int pk_person;
            private int pkid;
            private String nickname;
            private String class_role;//班级内角色
            private int member_role;//角色
            private float point;//积分

            public int getMember_role() {
                return member_role;
            }

            public void setMember_role(int member_role) {
                this.member_role = member_role;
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

            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }

            public int getPk_group() {
                return pk_group;
            }

            public void setPk_group(int pk_group) {
                this.pk_group = pk_group;
            }

            public String getClass_role() {
                return class_role;
            }

            public void setClass_role(String class_role) {
                this.class_role = class_role;
            }
        }

        /**
         * Link entry with an arrangement name, three int keys and a seq number; seq is only
         * stored, so ordering by it is left to whoever reads the list.
         */
        public static class WorkShopArrange {

            private String arrange_name;
            /**
             * pk_arrange also appears in CertificateBean and CertificateInforBean, but nothing
             * here links those records.
             */
            private int pk_arrange;
            private int pk_workshop;
            private int pkid;
            /**
             * Reads 0 until set, so an unset entry sorts the same as one whose seq really is 0.
             */
            private int seq;

            public String getArrange_name() {
                return arrange_name;
            }

            public void setArrange_name(String arrange_name) {
                this.arrange_name = arrange_name;
            }

            public int getPk_arrange() {
                return pk_arrange;
            }

            public void setPk_arrange(int pk_arrange) {
                this.pk_arrange = pk_arrange;
            }

            public int getPk_workshop() {
                return pk_workshop;
            }

            public void setPk_workshop(int pk_workshop) {
                this.pk_workshop = pk_workshop;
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
    }
}
