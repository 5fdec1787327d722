/*
 * Holds one person's profile, contact, organisation and score data as a plain bean, and moves it
 * between Android components as a Parcelable built on BusiBean. Every field has a bare getter and
 * setter with no checks, so any value is stored as given, including null for the object fields.
 * Parceling runs through writeToParcel and the Parcel constructor, which must read in the same
 * order they write, after the base class has handled its own part. CREATOR is the entry point
 * Android uses to rebuild instances. Only psnname and skill are carried on that path, so every
 * other field arrives at its Java default on the receiving side.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * BusiBean's Parcel constructor and writeToParcel run first in both directions, so the base-class
 * data always sits at the front of the parcel, ahead of this class's two strings.
 */
public class Person extends BusiBean {
    /**
     * Display name; with skill, one of the only two fields that writeToParcel and the Parcel
     * constructor carry.
     */
    private String psnname;
    private String uri;
    private String nickname;
    /**
     * A primitive flag, so it reads false until something sets it; there is no null state to tell
     * "never set" apart from "not external".
     */
    private boolean external;
    private String username;
    private String password;
    private String corp_name;
    /**
     * Date fields are mutable objects held by reference. getBirthday and the other Date getters
     * return that same instance, so changing the returned Date also changes this bean.
     */
    private Date birthday;
    /**
     * The pk_ fields are primitive longs and cannot be null, so a key that was never set shows up
     * as 0 rather than as a missing value.
     */
    private long pk_corp;//研究院
    private long pk_department;//部门
    private String img_url;//用户头像
    /**
     * Unlike the other numeric fields, this is a boxed Integer and may be null; unboxing it into
     * an int while it is null throws NullPointerException.
     */
    private Integer seq;//排列顺序
    private String psncode;//证件号码
    //工作及组织架构信息
    private long pk_job;//职位
    private long pk_party_org;//党组织
    //联系方式信息
    private String addr;//联系地址
    private String email;
    /**
     * email_validated and mobile_validated default to false and are set on their own, separately
     * from whether the email or mobile string holds a value.
     */
    private boolean email_validated;//邮箱是否已经验证了
    private String home_phone;//家庭电话
    private String idnum;//身份证号码
    private Date dateof_start_work;//开始工作日期
    private Date dateof_start_industry;//进入行业时间
    private String post_code;//邮政编码
    private String mobile;
    private boolean mobile_validated;//手机是否已经验证了
    private String office_phone;//办公电话
    //个人信息
    private long pk_sex;//性别
    private String city;//居住地
    private long pk_country;//国籍
    private String file_addr;//档案存放地址
    private long pk_foreignlang;//外语语种
    private long pk_foreignlevel;//外语水平
    private long pk_health;//健康状况
    private String intrests;//兴趣爱好
    private Date dateof_join_party;//入党时间
    private long pk_marital;//婚姻状况
    private long pk_nationality;//民族
    private long pk_polity;//政治面貌
    private long pk_province;//籍贯
    private String career_type;//职业类型
    private long pk_skilllevel;//技术等级
    private long jpress_user;//jpress用户
    private String qq;
    private String wechart;
    private String weibo;
    private String facebook;
    private String linkedin;
    private String school;
    private long pk_education;//学历教育
    private long pk_major;//所学专业

    private String admin_job;//行政职务
    //积分
    private int score;
    private int score_year;
    private int rank;
    private String code_name;
    //学员考试未做数量
    private int unfinsh_count;
    //医学考试的未读数量
    private int unapprove_count;

    //积分规则
    private float stu_score;
    /**
     * A float, like stu_score, so fractional point amounts can be held, unlike the int score
     * fields above.
     */
    private float cancel_study_point;//取消学习扣取的积分
    //能力树顶级知识点
    private String skill;

    /**
     * Leaves every field at its default: null for objects, 0 for numbers, false for flags. Callers
     * then fill the bean through the setters.
     */
    public Person() {
    }

    /**
     * Rebuilds a Person from a Parcel made by writeToParcel. super(in) consumes the base-class
     * data first, then exactly two strings are read back in write order. Reading them in another
     * order, or adding a write without a matching read at the same position, would shift every
     * later value.
     */
    protected Person(Parcel in) {
        super(in);
        // readString gives back null when null was written, so a null psnname stays null after the
        // round trip.
        psnname = in.readString();
        // skill must be read second because writeToParcel writes it second.
        skill = in.readString();
    }

    /**
     * Writes the base-class part through super first, then psnname and skill. The flags argument
     * is passed on to the base class unchanged.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(psnname);
        parcel.writeString(skill);
    }

    public String getPsnname() {
        return psnname;
    }

    public void setPsnname(String psnname) {
        this.psnname = psnname;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCorp_name() {
        return corp_name;
    }

    public void setCorp_name(String corp_name) {
        this.corp_name = corp_name;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public long getPk_corp() {
        return pk_corp;
    }

    public void setPk_corp(long pk_corp) {
        this.pk_corp = pk_corp;
    }

    public long getPk_department() {
        return pk_department;
    }

    public void setPk_department(long pk_department) {
        this.pk_department = pk_department;
    }


    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * Returns the boxed value as it is, so callers get null when seq was never set.
     */
    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public long getPk_job() {
        return pk_job;
    }

    public void setPk_job(long pk_job) {
        this.pk_job = pk_job;
    }

    public long getPk_party_org() {
        return pk_party_org;
    }

    public void setPk_party_org(long pk_party_org) {
        this.pk_party_org = pk_party_org;
    }

    public String getPsncode() {
        return psncode;
    }

    public void setPsncode(String psncode) {
        this.psncode = psncode;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEmail_validated() {
        return email_validated;
    }

    public void setEmail_validated(boolean email_validated) {
        this.email_validated = email_validated;
    }

    public String getHome_phone() {
        return home_phone;
    }

    public void setHome_phone(String home_phone) {
        this.home_phone = home_phone;
    }

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public Date getDateof_start_work() {
        return dateof_start_work;
    }

    public void setDateof_start_work(Date dateof_start_work) {
        this.dateof_start_work = dateof_start_work;
    }

    public Date getDateof_start_industry() {
        return dateof_start_industry;
    }

    public void setDateof_start_industry(Date dateof_start_industry) {
        this.dateof_start_industry = dateof_start_industry;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isMobile_validated() {
        return mobile_validated;
    }

    public void setMobile_validated(boolean mobile_validated) {
        this.mobile_validated = mobile_validated;
    }

    public String getOffice_phone() {
        return office_phone;
    }

    public void setOffice_phone(String office_phone) {
        this.office_phone = office_phone;
    }

    public long getPk_sex() {
        return pk_sex;
    }

    public void setPk_sex(long pk_sex) {
        this.pk_sex = pk_sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getPk_country() {
        return pk_country;
    }

    public void setPk_country(long pk_country) {
        this.pk_country = pk_country;
    }

    public String getFile_addr() {
        return file_addr;
    }

    public void setFile_addr(String file_addr) {
        this.file_addr = file_addr;
    }

    public long getPk_foreignlang() {
        return pk_foreignlang;
    }

    public void setPk_foreignlang(long pk_foreignlang) {
        this.pk_foreignlang = pk_foreignlang;
    }

    public long getPk_foreignlevel() {
        return pk_foreignlevel;
    }

    public void setPk_foreignlevel(long pk_foreignlevel) {
        this.pk_foreignlevel = pk_foreignlevel;
    }

    public long getPk_health() {
        return pk_health;
    }

    public void setPk_health(long pk_health) {
        this.pk_health = pk_health;
    }

    public String getIntrests() {
        return intrests;
    }

    public void setIntrests(String intrests) {
        this.intrests = intrests;
    }

    public Date getDateof_join_party() {
        return dateof_join_party;
    }

    public void setDateof_join_party(Date dateof_join_party) {
        this.dateof_join_party = dateof_join_party;
    }

    public long getPk_marital() {
        return pk_marital;
    }

    public void setPk_marital(long pk_marital) {
        this.pk_marital = pk_marital;
    }

    public long getPk_nationality() {
        return pk_nationality;
    }

    public void setPk_nationality(long pk_nationality) {
        this.pk_nationality = pk_nationality;
    }

    public long getPk_polity() {
        return pk_polity;
    }

    public void setPk_polity(long pk_polity) {
        this.pk_polity = pk_polity;
    }

    public long getPk_province() {
        return pk_province;
    }

    public void setPk_province(long pk_province) {
        this.pk_province = pk_province;
    }

    public String getCareer_type() {
        return career_type;
    }

    public void setCareer_type(String career_type) {
        this.career_type = career_type;
    }

    public long getPk_skilllevel() {
        return pk_skilllevel;
    }

    public void setPk_skilllevel(long pk_skilllevel) {
        this.pk_skilllevel = pk_skilllevel;
    }

    public long getJpress_user() {
        return jpress_user;
    }

    public void setJpress_user(long jpress_user) {
        this.jpress_user = jpress_user;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechart() {
        return wechart;
    }

    public void setWechart(String wechart) {
        this.wechart = wechart;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public long getPk_education() {
        return pk_education;
    }

    public void setPk_education(long pk_education) {
        this.pk_education = pk_education;
    }

    public long getPk_major() {
        return pk_major;
    }

    public void setPk_major(long pk_major) {
        this.pk_major = pk_major;
    }

    public String getAdmin_job() {
        return admin_job;
    }

    public void setAdmin_job(String admin_job) {
        this.admin_job = admin_job;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore_year() {
        return score_year;
    }

    public void setScore_year(int score_year) {
        this.score_year = score_year;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getCode_name() {
        return code_name;
    }

    public void setCode_name(String code_name) {
        this.code_name = code_name;
    }

    public int getUnfinsh_count() {
        return unfinsh_count;
    }

    public void setUnfinsh_count(int unfinsh_count) {
        this.unfinsh_count = unfinsh_count;
    }

    public int getUnapprove_count() {
        return unapprove_count;
    }

    public void setUnapprove_count(int unapprove_count) {
        this.unapprove_count = unapprove_count;
    }

    public float getStu_score() {
        return stu_score;
    }

    public void setStu_score(float stu_score) {
        this.stu_score = stu_score;
    }

    public float getCancel_study_point() {
        return cancel_study_point;
    }

    public void setCancel_study_point(float cancel_study_point) {
        this.cancel_study_point = cancel_study_point;
    }

    /**
     * Besides psnname, skill is the only field a receiver of this bean through a Parcel will see.
     */
    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }


    /**
     * Android looks up this static field by name to rebuild Person objects from a Parcel.
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an array of the requested size whose slots all start as null.
     */
    public static final Parcelable.Creator<Person> CREATOR = new Parcelable.Creator<Person>() {
        @Override
        public Person createFromParcel(Parcel in) {
            return new Person(in);
        }

        @Override
        public Person[] newArray(int size) {
            return new Person[size];
        }
    };
}
