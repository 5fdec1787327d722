/*
 * Holds one answer entry: ids for the arrangement, paper, question, paper-question link and chosen
 * option, plus a question type, an option sequence, an exam type, a score and an answer string. It
 * is a plain holder and, unlike its sibling beans, does not extend HttpResult. Every numeric field
 * starts at 0 and answerValue at null until its setter runs.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class ExamSubmit {

    private int pk_arrange;
    private int pk_paper;

    private int pk_question;
    private int question_type;
    private int pk_paper_question;

    private int pk_choice_option;
    private int stu_option_seq;
    private int examtype;//考试类型
    private double question_score;//题目分值

    public int getExamtype() {
        return examtype;
    }

    public void setExamtype(int examtype) {
        this.examtype = examtype;
    }

    public double getQuestion_score() {
        return question_score;
    }

    public void setQuestion_score(double question_score) {
        this.question_score = question_score;
    }

    public void setPk_arrange(int pk_arrange) {
        this.pk_arrange = pk_arrange;
    }

    public void setPk_paper(int pk_paper) {
        this.pk_paper = pk_paper;
    }

    public void setPk_question(int pk_question) {
        this.pk_question = pk_question;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public void setPk_paper_question(int pk_paper_question) {
        this.pk_paper_question = pk_paper_question;
    }

    public void setPk_choice_option(int pk_choice_option) {
        this.pk_choice_option = pk_choice_option;
    }

    public int getStu_option_seq() {
        return stu_option_seq;
    }

    /**
     * answerValue is declared at the end of the class. Java lets a method use a field declared
     * later, so this setter writes that field.
     */
    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }

    public void setStu_option_seq(int stu_option_seq) {
        this.stu_option_seq = stu_option_seq;
    }

    public int getPk_arrange() {
        return pk_arrange;
    }

    public int getPk_paper() {
        return pk_paper;
    }

    public int getPk_question() {
        return pk_question;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public int getPk_paper_question() {
        return pk_paper_question;
    }

    public int getPk_choice_option() {
        return pk_choice_option;
    }

    public String getAnswerValue() {
        return answerValue;
    }

    /**
     * The only String field, so it is the only one that reads back as null rather than 0 when
     * never set.
     */
    private String answerValue;
}
