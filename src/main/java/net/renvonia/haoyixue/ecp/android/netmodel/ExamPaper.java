/*
 * Exam paper model holding ids, timing values, completion flags and a list of questions. Each
 * question carries its own answer fields, a nested question1 list and a list of options. Questions
 * nest through question1, so a question can group sub-questions of the same class. The questions
 * and options lists start empty and have no setters; callers fill them through getters that return
 * the live lists. No constructor is declared, so the field initializers run whenever an instance
 * is made with new or through the implicit no-arg constructor.
 */
package net.renvonia.haoyixue.ecp.android.netmodel;

import java.util.ArrayList;
import java.util.List;

public class ExamPaper {
    /**
     * Both default to 0 until set; they are separate from each Question's own pk_paper field.
     */
    private int pkArrange;
    private int pkPaper;


    /**
     * A further key kept apart from pkArrange and pkPaper; default 0.
     */
    private int pk_pkid;

    /**
     * starttimes, examtimes and timeofend are longs, so values above 2147483647 fit; this class
     * does no arithmetic on them.
     */
    private long starttimes;

    private long examtimes;

    private long timeofend;

    /**
     * complete defaults to false for a new paper.
     */
    private boolean complete;

    /**
     * The field is named isSame but its accessors are isSame() and setSame(). A field-name mapper
     * such as Gson reads the key isSame, while a JavaBeans-style mapper would see a property named
     * same.
     */
    private boolean isSame;

    public boolean isSame() {
        return isSame;
    }

    public void setSame(boolean same) {
        isSame = same;
    }

    public long getTimeofend() {
        return timeofend;
    }

    public void setTimeofend(long timeofend) {
        this.timeofend = timeofend;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public long getStarttimes() {
        return starttimes;
    }

    public void setStarttimes(long starttimes) {
        this.starttimes = starttimes;
    }

    public long getExamtimes() {
        return examtimes;
    }

    public void setExamtimes(long examtimes) {
        this.examtimes = examtimes;
    }

    public int getPk_pkid() {
        return pk_pkid;
    }

    public void setPk_pkid(int pk_pkid) {
        this.pk_pkid = pk_pkid;
    }

    //问题列表
    private List<Question> questions = new ArrayList<>();
    /**
     * Returns the list held by the paper, not a copy, so adding or removing questions edits the
     * paper itself.
     */
    public List<Question> getQuestions() {
        return questions;
    }

    public int getPkArrange() {
        return pkArrange;
    }

    public void setPkArrange(int pkArrange) {
        this.pkArrange = pkArrange;
    }

    public int getPkPaper() {
        return pkPaper;
    }

    public void setPkPaper(int pkPaper) {
        this.pkPaper = pkPaper;
    }

    /**
     * One question with its answer state. Types, statuses and counts are plain ints with no checks
     * on their range.
     */
    public static class Question {
        /**
         * answerpkid : 31
         * pk_paper : 30
         * explain_string : rffrtfhthrtrthhttrhhhryt
         * answer_string :
         * ifcorrect : false
         * ifcans : false
         * bool_answer : false
         * answer_status : 0
         * ifright : false
         * pkid : 113
         * pic_url :
         * vdieo_url :
         * maxsum : 15
         * questrion_answer :
         * stu_bool_answer : false
         * finished : false
         * questionType : 0
         * questionScore : 0
         * questionContent :
         */

        private int answerpkid;
        private int pk_paper;
        private String explain_string;
        private String answer_string;
        private boolean ifcorrect;
        private boolean ifcans;
        private boolean bool_answer;
        private int answer_status;
        private boolean ifright;
        private int pkid;
        private String pic_url;
        private String vdieo_url;
        /**
         * Sub-questions of the same type, starting empty; setQuestion1 may replace the list, even
         * with null, so readers cannot assume it is non-null after a set.
         */
        private List<Question> question1=new ArrayList<>();
        private int maxsum;
        private String questrion_answer;
        private boolean stu_bool_answer;
        private boolean finished;
        private String trueTitle;
        private String falseTitle;
        /**
         * chose exists on both Question and Option as separate fields; nothing here keeps them in
         * step.
         */
        private String chose;
        private int pkQuestion;
        /**
         * questionType, like answer_status, is an int with sample value 0; no constants for it are
         * defined here.
         */
        private int questionType;
        private int pkPaperQuestion;
        /**
         * A double, so fractional scores such as 2.5 are kept exactly as given.
         */
        private double questionScore;
        private String questionContent;
        /**
         * Starts empty and has no setter, so the list object is fixed for the question's lifetime.
         */
        private List<Option> options = new ArrayList<>();

        public List<Question> getQuestion1() {
            return question1;
        }

        public void setQuestion1(List<Question> question1) {
            this.question1 = question1;
        }

        public int getAnswerpkid() {
            return answerpkid;
        }

        public void setAnswerpkid(int answerpkid) {
            this.answerpkid = answerpkid;
        }

        public int getPk_paper() {
            return pk_paper;
        }

        public void setPk_paper(int pk_paper) {
            this.pk_paper = pk_paper;
        }

        public String getExplain_string() {
            return explain_string;
        }

        public void setExplain_string(String explain_string) {
            this.explain_string = explain_string;
        }

        public String getAnswer_string() {
            return answer_string;
        }

        public void setAnswer_string(String answer_string) {
            this.answer_string = answer_string;
        }

        public boolean isIfcorrect() {
            return ifcorrect;
        }

        public void setIfcorrect(boolean ifcorrect) {
            this.ifcorrect = ifcorrect;
        }

        public boolean isIfcans() {
            return ifcans;
        }

        public void setIfcans(boolean ifcans) {
            this.ifcans = ifcans;
        }

        public boolean isBool_answer() {
            return bool_answer;
        }

        public void setBool_answer(boolean bool_answer) {
            this.bool_answer = bool_answer;
        }

        public int getAnswer_status() {
            return answer_status;
        }

        public void setAnswer_status(int answer_status) {
            this.answer_status = answer_status;
        }

        public boolean isIfright() {
            return ifright;
        }

        public void setIfright(boolean ifright) {
            this.ifright = ifright;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getVdieo_url() {
            return vdieo_url;
        }

        public void setVdieo_url(String vdieo_url) {
            this.vdieo_url = vdieo_url;
        }

        public int getMaxsum() {
            return maxsum;
        }

        public void setMaxsum(int maxsum) {
            this.maxsum = maxsum;
        }

        public String getQuestrion_answer() {
            return questrion_answer;
        }

        public void setQuestrion_answer(String questrion_answer) {
            this.questrion_answer = questrion_answer;
        }

        public boolean isStu_bool_answer() {
            return stu_bool_answer;
        }

        public void setStu_bool_answer(boolean stu_bool_answer) {
            this.stu_bool_answer = stu_bool_answer;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }

        public String getTrueTitle() {
            return trueTitle;
        }

        public void setTrueTitle(String trueTitle) {
            this.trueTitle = trueTitle;
        }

        public String getFalseTitle() {
            return falseTitle;
        }

        public void setFalseTitle(String falseTitle) {
            this.falseTitle = falseTitle;
        }

        public String getChose() {
            return chose;
        }

        public void setChose(String chose) {
            this.chose = chose;
        }

        public int getPkQuestion() {
            return pkQuestion;
        }

        public void setPkQuestion(int pkQuestion) {
            this.pkQuestion = pkQuestion;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getPkPaperQuestion() {
            return pkPaperQuestion;
        }

        public void setPkPaperQuestion(int pkPaperQuestion) {
            this.pkPaperQuestion = pkPaperQuestion;
        }

        public double getQuestionScore() {
            return questionScore;
        }

        public void setQuestionScore(double questionScore) {
            this.questionScore = questionScore;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        /**
         * Returns the live options list; edits through it change this question.
         */
        public List<Option> getOptions() {
            return options;
        }

        /**
         * One choice of a question, with content, key, sequence value, chose text and two flags.
         */
        public static class Option {
            private String optionContent;
            private int optionPkid;
            /**
             * optionSeq is stored as given; nothing here sorts options by it.
             */
            private int optionSeq;
            private String chose;
            /**
             * choiced and istrue are independent flags, both false by default; comparing them is
             * left to callers.
             */
            private boolean choiced;
            private boolean istrue;

            public boolean isIstrue() {
                return istrue;
            }

            public void setIstrue(boolean istrue) {
                this.istrue = istrue;
            }

            public boolean isChoiced() {
                return choiced;
            }

            public void setChoiced(boolean choiced) {
                this.choiced = choiced;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }

            public int getOptionPkid() {
                return optionPkid;
            }

            public void setOptionPkid(int optionPkid) {
                this.optionPkid = optionPkid;
            }

            public int getOptionSeq() {
                return optionSeq;
            }

            public void setOptionSeq(int optionSeq) {
                this.optionSeq = optionSeq;
            }

            public String getChose() {
                return chose;
            }

            public void setChose(String chose) {
                this.chose = chose;
            }
        }
    }
}
