/*
 * Models the home screen response: a single DataBean under data that gathers the current domain,
 * the person, update info for Android and iOS, the domain list, slides, two groups of modules and
 * the logout permission. Each nested static class maps one JSON object. Domains, SlideBean and
 * GotoModulesBean use Gson's @SerializedName so that keys such as code_name or img_url fill fields
 * with other Java names, while unannotated fields match keys of their own name. MainModulesBean
 * carries one list per content kind, typed with other bean classes in this package. Apart from the
 * refid default in MainModulesBean, the classes hold no logic beyond getters and setters.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Home extends HttpResult {

    /**
     * Stays null when the response has no data object, so callers must check it before reaching
     * into DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Container for everything the home screen response returns. Every reference field is null and
     * every number is 0 until deserialization or a setter fills it.
     */
    public static class DataBean {

        private CurrentDomainObjBean currentDomainObj;
        private PersonBean person;
        private AndroidupdateInfoBean androidupdateInfo;
        /**
         * A plain string kept separately from currentDomainObj. Nothing here keeps the two in
         * agreement.
         */
        private String currentDomain;
        /**
         * Typed as a list of strings here, whereas PersonBean.roles is an untyped List<?>.
         */
        private List<String> roles;
        private List<Domains> domains;
        private List<SlideBean> slides;
        private List<MainModulesBean> mainModules;//全部活动其他模块
        private List<GotoModulesBean> gotoModules;//全部活动置顶模块
        /**
         * A separate class from AndroidupdateInfoBean with the same four fields, so changing one
         * does not change the other.
         */
        private IosupdateInfoBean iosupdateInfo;
        /**
         * Stored exactly as received, with no unit conversion or scaling in this class.
         */
        private double slidesHeight;
        private LogoutPermission logout_permission; //是否允许注销账号

        public double getSlidesHeight() {
            return slidesHeight;
        }

        public void setSlidesHeight(double slidesHeight) {
            this.slidesHeight = slidesHeight;
        }

        public CurrentDomainObjBean getCurrentDomainObj() {
            return currentDomainObj;
        }

        public void setCurrentDomainObj(CurrentDomainObjBean currentDomainObj) {
            this.currentDomainObj = currentDomainObj;
        }

        public LogoutPermission getLogout_permission() {
            return logout_permission;
        }

        public void setLogout_permission(LogoutPermission logout_permission) {
            this.logout_permission = logout_permission;
        }

        public List<String> getRoles() {
            return roles;
        }

        public void setRoles(List<String> roles) {
            this.roles = roles;
        }

        public String getCurrentDomain() {
            return currentDomain;
        }

        public void setCurrentDomain(String currentDomain) {
            this.currentDomain = currentDomain;
        }

        public List<Domains> getDomains() {
            return domains;
        }

        public void setDomains(List<Domains> domains) {
            this.domains = domains;
        }

        public PersonBean getPerson() {
            return person;
        }

        public void setPerson(PersonBean person) {
            this.person = person;
        }

        public IosupdateInfoBean getIosupdateInfo() {
            return iosupdateInfo;
        }

        public void setIosupdateInfo(IosupdateInfoBean iosupdateInfo) {
            this.iosupdateInfo = iosupdateInfo;
        }

        public AndroidupdateInfoBean getAndroidupdateInfo() {
            return androidupdateInfo;
        }

        public void setAndroidupdateInfo(AndroidupdateInfoBean androidupdateInfo) {
            this.androidupdateInfo = androidupdateInfo;
        }

        public List<SlideBean> getSlides() {
            return slides;
        }

        public void setSlides(List<SlideBean> slides) {
            this.slides = slides;
        }

        public List<MainModulesBean> getMainModules() {
            return mainModules;
        }

        public void setMainModules(List<MainModulesBean> mainModules) {
            this.mainModules = mainModules;
        }

        public List<GotoModulesBean> getGotoModules() {
            return gotoModules;
        }

        public void setGotoModules(List<GotoModulesBean> gotoModules) {
            this.gotoModules = gotoModules;
        }

        /**
         * The JSON keys code_name, parent_code and code_id fill name, parentId and id. The Java
         * fields can be renamed freely as long as the annotations stay. Changing an annotation
         * string changes which key fills the field.
         */
        public static class Domains {
            @SerializedName("code_name")
            private String name;
            @SerializedName("parent_code")
            private String parentId;
            @SerializedName("code_id")
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * One entry of slides, holding an image address read from img_url, an int action code, the
         * ref1, ref2 and ref4 to ref6 strings, and file metadata. The list order is whatever the
         * response gave; seq is carried but nothing here sorts by it.
         */
        public static class SlideBean {
            @SerializedName("img_url")
            private String url;
            /**
             * An int in this class but a String in GotoModulesBean and MainModulesBean, so code
             * handling actions must use the type that matches the class.
             */
            private int action;
            private String ref2;
            private String filedesc;
            private String ref1;
            private String fileext;
            /**
             * An int, so it can hold values only up to Integer.MAX_VALUE (2147483647).
             */
            private int filesize;
            private String fileid;
            private String filename;
            private int pk_object;
            private int pkid;
            private String ref4;
            private String ref5;
            private String ref6;
            private int seq;
            /**
             * Held as a single raw string; no parsing of its contents happens here.
             */
            private String ecp_studio_shows;

            public String getRef4() {
                return ref4;
            }

            public void setRef4(String ref4) {
                this.ref4 = ref4;
            }

            public String getRef5() {
                return ref5;
            }

            public void setRef5(String ref5) {
                this.ref5 = ref5;
            }

            public String getRef6() {
                return ref6;
            }

            public void setRef6(String ref6) {
                this.ref6 = ref6;
            }

            public String getRef2() {
                return ref2;
            }

            public void setRef2(String ref2) {
                this.ref2 = ref2;
            }

            public String getRef1() {
                return ref1;
            }

            public void setRef1(String ref1) {
                this.ref1 = ref1;
            }

            public int getAction() {
                return action;
            }

            public void setAction(int action) {
                this.action = action;
            }

            public String getFiledesc() {
                return filedesc;
            }

            public void setFiledesc(String filedesc) {
                this.filedesc = filedesc;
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

            public int getFilesize() {
                return filesize;
            }

            public void setFilesize(int filesize) {
                this.filesize = filesize;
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

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public String getEcp_studio_shows() {
                return ecp_studio_shows;
            }

            public void setEcp_studio_shows(String ecp_studio_shows) {
                this.ecp_studio_shows = ecp_studio_shows;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class GotoModulesBean {
            private int pkid;
            private int seq;
            private String ref1;
            private int refid;
            private String tittle;
            @SerializedName("icon_url")
            private String iconUrl;
            /**
             * A String here, unlike the int action of SlideBean.
             */
            private String action;
            /**
             * A primitive, so it reads as false whenever the key is missing.
             */
            private boolean used;

            public String getRef1() {
                return ref1;
            }

            public void setRef1(String ref1) {
                this.ref1 = ref1;
            }

            public int getRefid() {
                return refid;
            }

            public void setRefid(int refid) {
                this.refid = refid;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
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

            public String getTittle() {
                return tittle;
            }

            public void setTittle(String tittle) {
                this.tittle = tittle;
            }

            public boolean isUsed() {
                return used;
            }

            public void setUsed(boolean used) {
                this.used = used;
            }
        }

        public static class MainModulesBean {//全部活动其他模块
            /**
             * Each content kind has its own list field. A module that sends courses but no
             * articles therefore leaves articles null rather than empty, and callers must check
             * every list they read.
             */
            private String action;
            private String tittle;
            /**
             * The initializer runs when the bean is built with its implicit no-arg constructor, so
             * a response without a refid key leaves -2147483648. A response with "refid":0 stores
             * 0, which lets callers tell a missing id from a zero id.
             */
            private int refid = Integer.MIN_VALUE;
            /**
             * A primitive boolean, so a missing key reads as false.
             */
            private boolean readAll;
            private String ref1;
            private List<HomeTypeFive> courses;
            private List<HomeTypeTwoAndThree> articles;
            private List<HomeTypeFour.MajorBean> experts;
            private List<ExamBean> exams;
            private List<HomeTypeSix> workshops;
            private List<HomeTypeEpub> ebooks;
            private List<HomeTypeLive> liveBroadcasts;

            public List<HomeTypeLive> getLiveBroadcasts() {
                return liveBroadcasts;
            }

            public void setLiveBroadcasts(List<HomeTypeLive> liveBroadcasts) {
                this.liveBroadcasts = liveBroadcasts;
            }

            public List<HomeTypeEpub> getEbooks() {
                return ebooks;
            }

            public void setEbooks(List<HomeTypeEpub> ebooks) {
                this.ebooks = ebooks;
            }

            public String getRef1() {
                return ref1;
            }

            public void setRef1(String ref1) {
                this.ref1 = ref1;
            }

            public boolean isReadAll() {
                return readAll;
            }

            public void setReadAll(boolean readAll) {
                this.readAll = readAll;
            }

            public List<HomeTypeFour.MajorBean> getExperts() {
                return experts;
            }

            public void setExperts(List<HomeTypeFour.MajorBean> experts) {
                this.experts = experts;
            }

            public List<ExamBean> getExams() {
                return exams;
            }

            public void setExams(List<ExamBean> exams) {
                this.exams = exams;
            }

            public List<HomeTypeSix> getWorkshops() {
                return workshops;
            }

            public void setWorkshops(List<HomeTypeSix> workshops) {
                this.workshops = workshops;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getTittle() {
                return tittle;
            }

            public void setTittle(String tittle) {
                this.tittle = tittle;
            }

            public int getRefid() {
                return refid;
            }

            public void setRefid(int refid) {
                this.refid = refid;
            }

            public List<HomeTypeFive> getCourses() {
                return courses;
            }

            public void setCourses(List<HomeTypeFive> courses) {
                this.courses = courses;
            }

            public List<HomeTypeTwoAndThree> getArticles() {
                return articles;
            }

            public void setArticles(List<HomeTypeTwoAndThree> articles) {
                this.articles = articles;
            }
        }

        public static class AndroidupdateInfoBean {
            /**
             * updateurl, version and info are strings. buildno is an int, so two builds compare
             * numerically, whereas comparing version strings lexically would order "1.10" before
             * "1.9".
             */
            private String updateurl;
            private String version;
            private int buildno;
            private String info;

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
         * allowed is read from the key allowed, matched to the field itself, and the isAllowde and
         * setAllowde accessors read and write that same field. Being primitive, it is false when
         * the key is absent.
         */
        public static class LogoutPermission {
            private boolean allowed;
            private String message;

            public boolean isAllowde() {
                return allowed;
            }

            public void setAllowde(boolean allowde) {
                allowed = allowde;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        /**
         * Same shape as AndroidupdateInfoBean, filled from the iosupdateInfo object.
         */
        public static class IosupdateInfoBean {
            private String updateurl;
            private String version;
            private int buildno;
            private String info;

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
         * Profile data for the person in the response. ban and sealed are independent primitive
         * flags that are both false when absent, and study_point, pkid and pk_pos_type read as 0
         * when missing.
         */
        public static class PersonBean {
            private String img_url;
            private String psnname;
            private int pkid;
            private boolean ban;
            private boolean sealed;
            private int pk_pos_type;
            private String mobile;
            private int study_point;
            /**
             * A nested object holding only ref1 and param_value, both strings.
             */
            private AboutBean about;
            private String username;
            /**
             * A list of name and value string pairs, kept in the order the response listed them.
             */
            private List<PersonBoardBean> person_board;
            /**
             * The element type is unknown, so a Gson read yields plain JSON values: strings as
             * String, numbers as Double (for example 3 becomes 3.0), and objects as maps. Callers
             * must check each element's type before casting it.
             */
            private List<?> roles;

            public boolean isBan() {
                return ban;
            }

            public void setBan(boolean ban) {
                this.ban = ban;
            }

            public int getStudy_point() {
                return study_point;
            }

            public void setStudy_point(int study_point) {
                this.study_point = study_point;
            }

            public int getPk_pos_type() {
                return pk_pos_type;
            }

            public void setPk_pos_type(int pk_pos_type) {
                this.pk_pos_type = pk_pos_type;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            public AboutBean getAbout() {
                return about;
            }

            public void setAbout(AboutBean about) {
                this.about = about;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getPsnname() {
                return psnname;
            }

            public void setPsnname(String psnname) {
                this.psnname = psnname;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public List<PersonBoardBean> getPerson_board() {
                return person_board;
            }

            public void setPerson_board(List<PersonBoardBean> person_board) {
                this.person_board = person_board;
            }

            public List<?> getRoles() {
                return roles;
            }

            public void setRoles(List<?> roles) {
                this.roles = roles;
            }

            /**
             * Holds two strings with no link between them enforced here.
             */
            public static class AboutBean {
                private String ref1;
                private String param_value;

                public String getParam_value() {
                    return param_value;
                }

                public void setParam_value(String param_value) {
                    this.param_value = param_value;
                }

                public String getRef1() {
                    return ref1;
                }

                public void setRef1(String ref1) {
                    this.ref1 = ref1;
                }
            }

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
        }

        /**
         * Reads code_name and code_id under their own names. These are the same keys Domains maps
         * onto name and id, so the same data lands in differently named fields depending on the
         * class.
         */
        public static class CurrentDomainObjBean {
            private int pkid;
            private String code_name;
            private String code_id;
            private boolean sealed;
            /**
             * Filled from the key dataSourceName, spelled exactly as the field is.
             */
            private String dataSourceName;

            public String getCode_id() {
                return code_id;
            }

            public void setCode_id(String code_id) {
                this.code_id = code_id;
            }

            public String getCode_name() {
                return code_name;
            }

            public void setCode_name(String code_name) {
                this.code_name = code_name;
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

            public boolean isSealed() {
                return sealed;
            }

            public void setSealed(boolean sealed) {
                this.sealed = sealed;
            }
        }
    }
}
