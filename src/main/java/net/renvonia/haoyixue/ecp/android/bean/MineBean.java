/*
 * Holds a decoded response for one screen: a single DataBean that gathers study info and board
 * entries as name/value pairs, a position type, Android and iOS update details, an about record, a
 * logout permission and a list of certificate icons. MineBean adds only that data object to
 * HttpResult. Each nested type is a flat record whose accessors store and return values unchanged,
 * and Gson maps LogoutPermissionBean's messageX to the JSON key "message". Any field left unset
 * reads null, so callers must test each part before use.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.renvonia.haoyixue.ecp.android.rpc.NameValuePair;

/**
 * 我的界面的数据
 */
public class MineBean extends HttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * person_study_info and person_board both use NameValuePair from the rpc package, so they
         * share one element type and a list of either can be passed where the other is expected.
         */
        private List<NameValuePair> person_study_info;

        /**
         * Reuses the nested DataBean type of JobTypeBean, so a change to that class changes what
         * this field holds.
         */
        private JobTypeBean.DataBean positionType;

        private List<NameValuePair> person_board;

        /**
         * androidupdateInfo and iosupdateInfo have identical field sets but different types, so
         * each platform's record is read through its own getter and the two cannot be swapped.
         */
        private AndroidupdateInfoBean androidupdateInfo;

        private IosupdateInfoBean iosupdateInfo;

        private AboutBean about;

        /**
         * 注销权限
         */
        private LogoutPermissionBean logout_permission;

        /**
         * getMyCertificate returns this same list object, so changes made through it alter the
         * bean.
         */
        private List<CertificationIcon> myCertificate;

        public List<NameValuePair> getPerson_study_info() {
            return person_study_info;
        }

        public void setPerson_study_info(List<NameValuePair> person_study_info) {
            this.person_study_info = person_study_info;
        }

        public JobTypeBean.DataBean getPositionType() {
            return positionType;
        }

        public void setPositionType(JobTypeBean.DataBean positionType) {
            this.positionType = positionType;
        }

        public List<CertificationIcon> getMyCertificate() {
            return myCertificate;
        }

        public void setMyCertificate(List<CertificationIcon> myCertificate) {
            this.myCertificate = myCertificate;
        }

        public LogoutPermissionBean getLogout_permission() {
            return logout_permission;
        }

        public void setLogout_permission(LogoutPermissionBean logout_permission) {
            this.logout_permission = logout_permission;
        }

        public AboutBean getAbout() {
            return about;
        }

        public void setAbout(AboutBean about) {
            this.about = about;
        }

        public AndroidupdateInfoBean getAndroidupdateInfo() {
            return androidupdateInfo;
        }

        public void setAndroidupdateInfo(AndroidupdateInfoBean androidupdateInfo) {
            this.androidupdateInfo = androidupdateInfo;
        }

        public IosupdateInfoBean getIosupdateInfo() {
            return iosupdateInfo;
        }

        public void setIosupdateInfo(IosupdateInfoBean iosupdateInfo) {
            this.iosupdateInfo = iosupdateInfo;
        }


        public List<NameValuePair> getPerson_board() {
            return person_board;
        }

        public void setPerson_board(List<NameValuePair> person_board) {
            this.person_board = person_board;
        }

        /**
         * Plain pair of name and value strings with accessors only.
         */
        public static class PersonBoardBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class IosupdateInfoBean {

            private String info;
            private String updateurl;
            private String version;
            /**
             * buildno is an int kept beside the version String; nothing here compares it with an
             * installed build or parses version.
             */
            private int buildno;

            public int getBuildno() {
                return buildno;
            }

            public void setBuildno(int buildno) {
                this.buildno = buildno;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getUpdateurl() {
                return updateurl;
            }

            public void setUpdateurl(String updateurl) {
                this.updateurl = updateurl;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * Same layout as IosupdateInfoBean; updateurl is stored as given with no check that it is
         * well formed.
         */
        public static class AndroidupdateInfoBean {

            private String info;
            private String updateurl;
            private String version;
            private int buildno;

            public int getBuildno() {
                return buildno;
            }

            public void setBuildno(int buildno) {
                this.buildno = buildno;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getUpdateurl() {
                return updateurl;
            }

            public void setUpdateurl(String updateurl) {
                this.updateurl = updateurl;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }


        /**
         * Icon entry with a gray flag, an id and an icon string; MyCertificatesBean's entry types
         * have these three fields plus title and dataSourceName, so the types are not
         * interchangeable.
         */
        public static class CertificationIcon {

            /**
             * 是否置灰
             */
            private boolean showGray;
            /**
             * pkid reads 0 and small_icon null when unset; no fallback icon is chosen here.
             */
            private int pkid;
            private String small_icon;

            public boolean isShowGray() {
                return showGray;
            }

            public void setShowGray(boolean showGray) {
                this.showGray = showGray;
            }

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public String getSmall_icon() {
                return small_icon;
            }

            public void setSmall_icon(String small_icon) {
                this.small_icon = small_icon;
            }
        }


        /**
         * allowed reads false when unset, so a permission object without that value reads as not
         * allowed.
         */
        public static class LogoutPermissionBean {

            private boolean allowed;
            /**
             * Gson reads and writes this field under the key "message", so renaming messageX in
             * Java leaves the wire key unchanged, while removing the annotation would switch the
             * key to "messageX".
             */
            @SerializedName("message")
            private String messageX;

            public boolean isAllowed() {
                return allowed;
            }

            public void setAllowed(boolean allowed) {
                this.allowed = allowed;
            }

            public String getMessageX() {
                return messageX;
            }

            public void setMessageX(String messageX) {
                this.messageX = messageX;
            }
        }

        /**
         * Record of ids, parameter strings and a sealed flag; every value is stored as given, and
         * none of the param_ strings is parsed here.
         */
        public static class AboutBean {

            private int pkid;
            private String domainid;
            private String param_name;
            private String param_value;
            private String param_code;
            private String param_desc1;

            private String dataSourceName;
            /**
             * sealed reads false unless set; nothing in this class acts on it.
             */
            private boolean sealed;

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public String getDomainid() {
                return domainid;
            }

            public void setDomainid(String domainid) {
                this.domainid = domainid;
            }

            public String getParam_code() {
                return param_code;
            }

            public void setParam_code(String param_code) {
                this.param_code = param_code;
            }

            public String getParam_desc1() {
                return param_desc1;
            }

            public void setParam_desc1(String param_desc1) {
                this.param_desc1 = param_desc1;
            }

            public String getParam_name() {
                return param_name;
            }

            public void setParam_name(String param_name) {
                this.param_name = param_name;
            }

            public String getParam_value() {
                return param_value;
            }

            public void setParam_value(String param_value) {
                this.param_value = param_value;
            }

            public String getDataSourceName() {
                return dataSourceName;
            }

            public void setDataSourceName(String dataSourceName) {
                this.dataSourceName = dataSourceName;
            }

            public boolean isSealed() {
                return sealed;
            }

            public void setSealed(boolean sealed) {
                this.sealed = sealed;
            }
        }
    }
}
