/*
 * Wraps one DataBean under data as an HttpResult subclass, and that DataBean groups three parts: a
 * list of file records, one schedule record and a list of member records. Every class here only
 * stores and returns values through its getters and setters, with no validation or derived values.
 * Reference fields start null and numeric ones start at 0, so a reader must null-check files,
 * workshopSchedule and actualoperationMembers before iterating or dereferencing them.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import android.net.Uri;

import java.util.List;

public class TraindateinforBean extends HttpResult {


    /**
     * Single object, null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance; its three fields are
     * independent, and nothing here links file or member records to the schedule.
     */
    public static class DataBean {

        /**
         * The getter returns this list reference and the setter stores the caller's list, with no
         * copying in either direction.
         */
        private List<FilesDataBean> files;
        private WorkshopScheduleBean workshopSchedule;
        /**
         * The member list is independent of the file list; either may be null or empty while the
         * other is filled.
         */
        private List<ActualoperationMembersBean> actualoperationMembers;

        public List<FilesDataBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesDataBean> files) {
            this.files = files;
        }

        public WorkshopScheduleBean getWorkshopSchedule() {
            return workshopSchedule;
        }

        public void setWorkshopSchedule(WorkshopScheduleBean workshopSchedule) {
            this.workshopSchedule = workshopSchedule;
        }

        public List<ActualoperationMembersBean> getActualoperationMembers() {
            return actualoperationMembers;
        }

        public void setActualoperationMembers(List<ActualoperationMembersBean> actualoperationMembers) {
            this.actualoperationMembers = actualoperationMembers;
        }

        /**
         * File record that keeps both a String url and an android.net.Uri; they are set
         * separately, and nothing here builds one from the other or keeps them in step.
         */
        public static class FilesDataBean {

            private int pk_object;
            private String fileext;
            private String fileid;
            private String filename;
            private int pkid;
            /**
             * Uri is an Android framework type, so code that creates or reads this field depends
             * on the Android runtime, unlike the plain String fields around it.
             */
            private Uri uri;
            private String url;
            /**
             * sealed reads false unless set; WorkshopScheduleBean has a flag of the same name, and
             * each is stored independently.
             */
            private boolean sealed;

            public Uri getUri() {
                return uri;
            }

            public void setUri(Uri uri) {
                this.uri = uri;
            }

            public String getFileext() {
                return fileext;
            }

            public void setFileext(String fileext) {
                this.fileext = fileext;
            }

            public String getFileid() {
                return fileid;
            }

            public void setFileid(String fileid) {
                this.fileid = fileid;
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public int getPk_object() {
                return pk_object;
            }

            public void setPk_object(int pk_object) {
                this.pk_object = pk_object;
            }

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public boolean isSealed() {
                return sealed;
            }

            public void setSealed(boolean sealed) {
                this.sealed = sealed;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Schedule record; pk_module and pk_workshop are plain ints with no lookup here, and
         * pk_live_broadcast reads 0 when not set.
         */
        public static class WorkshopScheduleBean {

            private String dataSourceName;
            private String module_title;
            private String notes;
            private int pk_module;
            private int pk_workshop;
            private int pkid;
            private String place;
            private String purpose;
            /**
             * schedule_type is a bare int; no constants or checks here give its values meaning.
             */
            private int schedule_type;
            private boolean sealed;
            private int seq;
            /**
             * Begin and end are longs, so values beyond the int range fit; nothing here checks
             * that timeof_end is not before timeof_begin, and no unit or time zone is applied.
             */
            private long timeof_begin;
            private long timeof_end;
            private String title;
            /**
             * Declared last but accessed first below; field order has no effect on these
             * accessors.
             */
            private int pk_live_broadcast;

            public int getPk_live_broadcast() {
                return pk_live_broadcast;
            }

            public void setPk_live_broadcast(int pk_live_broadcast) {
                this.pk_live_broadcast = pk_live_broadcast;
            }

            public String getDataSourceName() {
                return dataSourceName;
            }

            public void setDataSourceName(String dataSourceName) {
                this.dataSourceName = dataSourceName;
            }

            public String getModule_title() {
                return module_title;
            }

            public void setModule_title(String module_title) {
                this.module_title = module_title;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public int getPk_module() {
                return pk_module;
            }

            public void setPk_module(int pk_module) {
                this.pk_module = pk_module;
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

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getPurpose() {
                return purpose;
            }

            public void setPurpose(String purpose) {
                this.purpose = purpose;
            }

            public int getSchedule_type() {
                return schedule_type;
            }

            public void setSchedule_type(int schedule_type) {
                this.schedule_type = schedule_type;
            }

            public boolean isSealed() {
                return sealed;
            }

            public void setSealed(boolean sealed) {
                this.sealed = sealed;
            }

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public long getTimeof_begin() {
                return timeof_begin;
            }

            public void setTimeof_begin(long timeof_begin) {
                this.timeof_begin = timeof_begin;
            }

            public long getTimeof_end() {
                return timeof_end;
            }

            public void setTimeof_end(long timeof_end) {
                this.timeof_end = timeof_end;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Member record; actualoperation_score is a double, so fractional scores are kept, and it
         * reads 0.0 when unset.
         */
        public static class ActualoperationMembersBean {

            private int pk_actualoperation;
            private double actualoperation_score;
            private String actualoperation_comments;
            private String nickname;
            private int pk_person;
            /**
             * member_role is an int while class_role is a String; both are stored separately, and
             * nothing here maps between them.
             */
            private int member_role;
            /**
             * img_url is held only as a String, without the Uri counterpart that FilesDataBean
             * keeps next to its url.
             */
            private String img_url;
            private String dataSourceName;
            private int pkid;
            private int pk_chatroom;
            private String class_role;
            /**
             * pk_workshop repeats the key also stored on WorkshopScheduleBean; nothing here keeps
             * the two equal.
             */
            private int pk_workshop;

            public int getPk_actualoperation() {
                return pk_actualoperation;
            }

            public void setPk_actualoperation(int pk_actualoperation) {
                this.pk_actualoperation = pk_actualoperation;
            }

            public double getActualoperation_score() {
                return actualoperation_score;
            }

            public void setActualoperation_score(double actualoperation_score) {
                this.actualoperation_score = actualoperation_score;
            }

            public String getActualoperation_comments() {
                return actualoperation_comments;
            }

            public void setActualoperation_comments(String actualoperation_comments) {
                this.actualoperation_comments = actualoperation_comments;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getPk_person() {
                return pk_person;
            }

            public void setPk_person(int pk_person) {
                this.pk_person = pk_person;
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

            public String getDataSourceName() {
                return dataSourceName;
            }

            public void setDataSourceName(String dataSourceName) {
                this.dataSourceName = dataSourceName;
            }

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public int getPk_chatroom() {
                return pk_chatroom;
            }

            public void setPk_chatroom(int pk_chatroom) {
                this.pk_chatroom = pk_chatroom;
            }

            public String getClass_role() {
                return class_role;
            }

            public void setClass_role(String class_role) {
                this.class_role = class_role;
            }

            public int getPk_workshop() {
                return pk_workshop;
            }

            public void setPk_workshop(int pk_workshop) {
                this.pk_workshop = pk_workshop;
            }
        }
    }
}
