/*
 * Holds the studio member-list response and turns it into display models. resultBean wraps a
 * status, a time and a list of DataBean records. convertToLocalModel walks that list and builds
 * one StudioMemberLocalModel per non-null record. Each local model takes the image URL, name and
 * pkid directly, plus a one-line introduction assembled from sex, career type, skill level and
 * skill. The nested beans carry no logic of their own; each accessor reads or writes a single
 * field.
 */
package net.renvonia.haoyixue.ecp.android.netmodel;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.localmodel.StudioMemberLocalModel;

/**
 * 工作坊成员的内容
 */

public class StudioMemberModel {


    /**
     * Root of the response. convertToLocalModel dereferences it directly, so it must be set before
     * that method is called.
     */
    private ResultBeanBean resultBean;

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    /**
     * Builds a fresh list on each call, with one entry per non-null DataBean in response order. A
     * null or empty data list gives an empty list, never null, and null entries inside the list
     * are skipped. The introduction joins the parts that are not null or empty (per
     * TextUtils.isEmpty) with commas and puts 技术专长为 before the skill. For example, sex A, career
     * type B, level C and skill D give "A,B,C,技术专长为D".
     */
    public List<StudioMemberLocalModel> convertToLocalModel() {
        List<StudioMemberLocalModel> list = new ArrayList<>();
        List<ResultBeanBean.DataBean> data = getResultBean().getData();
        if (data != null && data.size() > 0) {
            for (ResultBeanBean.DataBean bean : data) {
                if (bean != null) {
                    String imageUrl = bean.getImg_url();
                    String name = bean.getPsnname();
                    String sex = bean.getSex();
                    int pkid = bean.getPkid();
                    String career_type = bean.getCareer_type();
                    String skilllevel = bean.getSkilllevel();
                    String skill = bean.getSkill();
                    StringBuffer buffer = new StringBuffer();
                    // Sex is appended with no separator, while each later part carries its own
                    // leading comma before its text.
                    if (!TextUtils.isEmpty(sex)) {
                        buffer.append(sex);
                    }
                    if (!TextUtils.isEmpty(career_type)) {
                        buffer.append(",");
                        buffer.append(career_type);
                    }
                    if (!TextUtils.isEmpty(skilllevel)) {
                        buffer.append(",");
                        buffer.append(skilllevel);
                    }
                    if (!TextUtils.isEmpty(skill)) {
                        buffer.append(",");
                        buffer.append("技术专长为");
                        buffer.append(skill);
                    }
                    String introduce = buffer.toString();
                    // Only the image URL, name, built introduction and pkid go into the local
                    // model; corp_name, education, nationality and polity are not read here.
                    StudioMemberLocalModel model = new StudioMemberLocalModel(imageUrl, name, introduce, pkid);
                    list.add(model);
                }
            }
        }
        return list;
    }

    /**
     * Response wrapper whose data is a list of members. status and time are carried along, but
     * convertToLocalModel does not consult them.
     */
    public static class ResultBeanBean {

        private int status;
        private long time;
        private List<DataBean> data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One member record, with pkid as an int and every other field a String exactly as
         * received.
         */
        public static class DataBean {

            private String career_type;
            private String corp_name;
            private String education;
            private String img_url;
            private String nationality;
            private String polity;
            private String psnname;
            private String sex;
            private String skill;
            private String skilllevel;
            private int pkid;

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public String getCareer_type() {
                return career_type;
            }

            public void setCareer_type(String career_type) {
                this.career_type = career_type;
            }

            public String getCorp_name() {
                return corp_name;
            }

            public void setCorp_name(String corp_name) {
                this.corp_name = corp_name;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getNationality() {
                return nationality;
            }

            public void setNationality(String nationality) {
                this.nationality = nationality;
            }

            public String getPolity() {
                return polity;
            }

            public void setPolity(String polity) {
                this.polity = polity;
            }

            public String getPsnname() {
                return psnname;
            }

            public void setPsnname(String psnname) {
                this.psnname = psnname;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getSkill() {
                return skill;
            }

            public void setSkill(String skill) {
                this.skill = skill;
            }

            public String getSkilllevel() {
                return skilllevel;
            }

            public void setSkilllevel(String skilllevel) {
                this.skilllevel = skilllevel;
            }
        }
    }


}
