/*
 * Models a response whose data is a list of entries, each holding a question's text and int
 * question_type together with optional nested parts: a true/false part, a single text-answer part,
 * a list of options, the student's own record and the list of options the student picked. The bean
 * only holds values. No code here decides which nested part applies to a given question_type, so
 * each object field must be checked for null before use. getData and the list getters return the
 * stored List reference itself, so a caller's edits to that list change the bean's contents.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class QustionWrongBean extends HttpResult{


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry is flat at the top level but nests five value types. Object fields stay null and
     * int fields stay 0 until set, so a freshly constructed DataBean has question_type 0 and no
     * nested parts.
     */
    public static class DataBean {
        private String question_content;
        private int pk_question_wrong;
        private QuestionBoolBean questionBool;
        private int question_type;
        private StuQuestionBean stuQuestion;
        private QuestionCompletion1Bean questionCompletion1;
        /**
         * Option rows and chosen-option rows are kept in two separate lists and nothing here links
         * them. Their seq and stu_option_seq fields are both int, so they can be compared with ==
         * without any conversion.
         */
        private List<QuestionOptionsBean> questionOptions;
        private List<StuAnswerChoicedOptionsByStuBean> stuAnswerChoicedOptionsByStu;

        public QuestionCompletion1Bean getQuestionCompletion1() {
            return questionCompletion1;
        }

        public void setQuestionCompletion1(QuestionCompletion1Bean questionCompletion1) {
            this.questionCompletion1 = questionCompletion1;
        }

        public int getQuestion_type() {
            return question_type;
        }

        /**
         * Stores the value without validation, so any int is accepted, including 0 or a negative
         * number.
         */
        public void setQuestion_type(int question_type) {
            this.question_type = question_type;
        }

        public String getQuestion_content() {
            return question_content;
        }

        public void setQuestion_content(String question_content) {
            this.question_content = question_content;
        }

        public StuQuestionBean getStuQuestion() {
            return stuQuestion;
        }

        public void setStuQuestion(StuQuestionBean stuQuestion) {
            this.stuQuestion = stuQuestion;
        }

        public int getPk_question_wrong() {
            return pk_question_wrong;
        }

        public void setPk_question_wrong(int pk_question_wrong) {
            this.pk_question_wrong = pk_question_wrong;
        }

        public QuestionBoolBean getQuestionBool() {
            return questionBool;
        }

        public void setQuestionBool(QuestionBoolBean questionBool) {
            this.questionBool = questionBool;
        }

        public List<QuestionOptionsBean> getQuestionOptions() {
            return questionOptions;
        }

        public void setQuestionOptions(List<QuestionOptionsBean> questionOptions) {
            this.questionOptions = questionOptions;
        }

        public List<StuAnswerChoicedOptionsByStuBean> getStuAnswerChoicedOptionsByStu() {
            return stuAnswerChoicedOptionsByStu;
        }

        public void setStuAnswerChoicedOptionsByStu(List<StuAnswerChoicedOptionsByStuBean> stuAnswerChoicedOptionsByStu) {
            this.stuAnswerChoicedOptionsByStu = stuAnswerChoicedOptionsByStu;
        }

        /**
         * The correct answer here is an int (bool_answer), while StuQuestionBean keeps
         * stu_bool_answer as a boolean. Java rejects int == boolean at compile time, so comparing
         * the two needs an explicit conversion first. For example, bool_answer 1 and
         * stu_bool_answer true cannot be tested with == directly.
         */
        public static class QuestionBoolBean {
            private String dataSourceName;
            private int pk_question_bool;
            /**
             * false_title and true_title are stored exactly as given. StuQuestionBean has fields
             * with the same names, but they are separate fields with no link to these.
             */
            private String false_title;
            private String true_title;
            private int bool_answer;

            public int getBool_answer() {
                return bool_answer;
            }

            public void setBool_answer(int bool_answer) {
                this.bool_answer = bool_answer;
            }

            public String getDataSourceName() {
                return dataSourceName;
            }

            public void setDataSourceName(String dataSourceName) {
                this.dataSourceName = dataSourceName;
            }

            public String getFalse_title() {
                return false_title;
            }

            public void setFalse_title(String false_title) {
                this.false_title = false_title;
            }

            public int getPk_question_bool() {
                return pk_question_bool;
            }

            public void setPk_question_bool(int pk_question_bool) {
                this.pk_question_bool = pk_question_bool;
            }

            public String getTrue_title() {
                return true_title;
            }

            public void setTrue_title(String true_title) {
                this.true_title = true_title;
            }
        }

        /**
         * Holds answer fields for several question kinds in one object: an int choice sequence, a
         * boolean, a text answer and a double score. Fields that are never set keep their defaults
         * (0, false, null, 0.0), so a default value cannot by itself tell an answer of 0 or false
         * apart from a field that was never filled.
         */
        public static class StuQuestionBean {
            private int pkid;
            private String dataSourceName;
            private int pk_paper;
            private int pk_arrange_stu;
            private int stu_choice1_answer_seq;
            private boolean stu_bool_answer;
            private int pk_paper_question;
            /**
             * The score is a double, so a fractional score such as 2.5 is kept exactly, while a
             * value such as 0.1 is stored as the nearest binary double.
             */
            private double stu_question_score;
            private String stu_completion1_answer;
            private String true_title;
            private String false_title;

            /**
             * This boolean getter uses a get prefix, unlike the is-prefixed boolean getters
             * elsewhere in these beans, such as isIs_true and isIs_custom.
             */
            public boolean getStu_bool_answer() {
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

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public String getDataSourceName() {
                return dataSourceName;
            }

            public void setDataSourceName(String dataSourceName) {
                this.dataSourceName = dataSourceName;
            }

            public String getFalse_title() {
                return false_title;
            }

            public void setFalse_title(String false_title) {
                this.false_title = false_title;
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

            public String getStu_completion1_answer() {
                return stu_completion1_answer;
            }

            public void setStu_completion1_answer(String stu_completion1_answer) {
                this.stu_completion1_answer = stu_completion1_answer;
            }

            public double getStu_question_score() {
                return stu_question_score;
            }

            public void setStu_question_score(double stu_question_score) {
                this.stu_question_score = stu_question_score;
            }

            public String getTrue_title() {
                return true_title;
            }

            public void setTrue_title(String true_title) {
                this.true_title = true_title;
            }
        }

        /**
         * Holds one answer string next to int pk_question_c1. The text is stored verbatim with no
         * trimming or case folding, so "A " and "a" remain different strings when compared with
         * stu_completion1_answer.
         */
        public static class QuestionCompletion1Bean {
            private String dataSourceName;
            private String answer;
            private int pk_question_c1;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getDataSourceName() {
                return dataSourceName;
            }

            public void setDataSourceName(String dataSourceName) {
                this.dataSourceName = dataSourceName;
            }

            public int getPk_question_c1() {
                return pk_question_c1;
            }

            public void setPk_question_c1(int pk_question_c1) {
                this.pk_question_c1 = pk_question_c1;
            }
        }

        /**
         * Each option row has its own content string, an int seq and two independent boolean
         * flags. Nothing here requires exactly one option in a list to have is_true set, so a list
         * with zero or several true flags is stored as given.
         */
        public static class QuestionOptionsBean {
            private int pkid;
            private String dataSourceName;
            private int pk_question;
            private String option_content;
            private int seq;
            private boolean is_true;
            private boolean is_custom;

            public String getDataSourceName() {
                return dataSourceName;
            }

            public void setDataSourceName(String dataSourceName) {
                this.dataSourceName = dataSourceName;
            }

            public boolean isIs_custom() {
                return is_custom;
            }

            public void setIs_custom(boolean is_custom) {
                this.is_custom = is_custom;
            }

            public boolean isIs_true() {
                return is_true;
            }

            public void setIs_true(boolean is_true) {
                this.is_true = is_true;
            }

            public String getOption_content() {
                return option_content;
            }

            public void setOption_content(String option_content) {
                this.option_content = option_content;
            }

            public int getPk_question() {
                return pk_question;
            }

            public void setPk_question(int pk_question) {
                this.pk_question = pk_question;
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

        /**
         * Describes one chosen-option row using the ints pk_paper, pk_paper_question,
         * pk_stu_question, pk_choice_option and stu_option_seq. pk_paper and pk_paper_question
         * also appear on StuQuestionBean with the same int type. Every int field is 0 until set.
         */
        public static class StuAnswerChoicedOptionsByStuBean {
            private String dataSourceName;
            private int pk_paper;
            private int pk_paper_question;
            private int pk_stu_question;
            private int stu_option_seq;
            private int pkid;
            private int pk_choice_option;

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
}
