/*
 * Holds one answer record as plain fields with getters and setters, plus a nested list of option
 * records, and does no validation or computation. A caller fills it through the setters and reads
 * it back through the matching getters. Until set, int fields read 0, boolean fields read false,
 * and the String and List fields read null, so a reader cannot tell an unset value from a real 0
 * or false.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class StuoptionBean {

    /**
     * Three answer slots of different types sit side by side (boolean, int sequence, String); no
     * code here checks which of them is filled, or keeps them consistent with each other or with
     * the options list.
     */
    private boolean stu_bool_answer;
    private int stu_choice1_answer_seq;
    private String dataSourceName;
    private int stu_question_score;
    private int pk_paper_question;
    private int pk_arrange_stu;
    private int pk_paper;
    private int pkid;
    private String stu_completion1_answer;
    /**
     * ifclick has no counterpart in OptionsBean, and only setIfclick changes it, so it stays false
     * until a caller sets it.
     */
    private boolean ifclick;

    public boolean isIfclick() {
        return ifclick;
    }

    public void setIfclick(boolean ifclick) {
        this.ifclick = ifclick;
    }

    public String getStu_completion1_answer() {
        return stu_completion1_answer;
    }

    public void setStu_completion1_answer(String stu_completion1_answer) {
        this.stu_completion1_answer = stu_completion1_answer;
    }

    /**
     * Declared after the accessors above but it is an ordinary field like the others; getOptions
     * returns this same list reference and setOptions stores the caller's list without copying, so
     * a change made through either side is seen by both.
     */
    private List<OptionsBean> options;

    public boolean isStu_bool_answer() {
        return stu_bool_answer;
    }

    public void setStu_bool_answer(boolean stu_bool_answer) {
        this.stu_bool_answer = stu_bool_answer;
    }

    public int getStu_choice1_answer_seq() {
        return stu_choice1_answer_seq;
    }

    public void setStu_choice1_answer_seq(int stu_choice1_answer_seq) {
        this.stu_choice1_answer_seq = stu_choice1_answer_seq;
    }

    public String getDataSourceName() {
        return dataSourceName;
    }

    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }

    public int getPk_arrange_stu() {
        return pk_arrange_stu;
    }

    public void setPk_arrange_stu(int pk_arrange_stu) {
        this.pk_arrange_stu = pk_arrange_stu;
    }

    public int getPk_paper() {
        return pk_paper;
    }

    public void setPk_paper(int pk_paper) {
        this.pk_paper = pk_paper;
    }

    public int getPk_paper_question() {
        return pk_paper_question;
    }

    public void setPk_paper_question(int pk_paper_question) {
        this.pk_paper_question = pk_paper_question;
    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public int getStu_question_score() {
        return stu_question_score;
    }

    public void setStu_question_score(int stu_question_score) {
        this.stu_question_score = stu_question_score;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    /**
     * Static nested type, so instances exist without an outer StuoptionBean; each one repeats
     * pk_paper, pk_paper_question, pkid and dataSourceName, which the outer record also holds, and
     * nothing here keeps those copies equal.
     */
    public static class OptionsBean {
        private String dataSourceName;
        private int pk_choice_option;
        private int pk_stu_question;
        private int stu_option_seq;
        private int pk_paper_question;
        private int pk_paper;
        private int pkid;

        public String getDataSourceName() {
            return dataSourceName;
        }

        public void setDataSourceName(String dataSourceName) {
            this.dataSourceName = dataSourceName;
        }

        public int getPk_choice_option() {
            return pk_choice_option;
        }

        public void setPk_choice_option(int pk_choice_option) {
            this.pk_choice_option = pk_choice_option;
        }

        public int getPk_paper() {
            return pk_paper;
        }

        public void setPk_paper(int pk_paper) {
            this.pk_paper = pk_paper;
        }

        public int getPk_paper_question() {
            return pk_paper_question;
        }

        public void setPk_paper_question(int pk_paper_question) {
            this.pk_paper_question = pk_paper_question;
        }

        public int getPk_stu_question() {
            return pk_stu_question;
        }

        public void setPk_stu_question(int pk_stu_question) {
            this.pk_stu_question = pk_stu_question;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public int getStu_option_seq() {
            return stu_option_seq;
        }

        public void setStu_option_seq(int stu_option_seq) {
            this.stu_option_seq = stu_option_seq;
        }
    }
}
