/*
 * Holds the parsed reply for one answered practice question: data carries the correct answers, the
 * student's answers, the explanation text and the right-or-wrong flag. The beans only store what
 * is set on them, with no checks or conversions. The correct and student answers are separate
 * lists, so any matching of one against the other is left to the code that reads them.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the practice-answer request for one question: the correct answer, the student's answer,
 * the explanation and whether the student was right.
 */
public class AnswerBeanTabs extends HttpResult {
    /**
     * Stays null until set, so callers check it before reading the nested fields.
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
         * Both lists are stored and returned as the same reference, with no copy, so a caller that
         * changes a returned list changes this bean.
         */
        private List<CorrectAnswerBean> correctAnswer;
        private List<StuAnswerBean> stuAnswer;
        private String explanation;
        /**
         * A primitive boolean, so a reply that leaves it out reads as false, the same as a wrong
         * answer.
         */
        private boolean correctFlag;

        public List<CorrectAnswerBean> getCorrectAnswer() {
            return correctAnswer;
        }

        public void setCorrectAnswer(List<CorrectAnswerBean> correctAnswer) {
            this.correctAnswer = correctAnswer;
        }

        public List<StuAnswerBean> getStuAnswer() {
            return stuAnswer;
        }

        public void setStuAnswer(List<StuAnswerBean> stuAnswer) {
            this.stuAnswer = stuAnswer;
        }

        public String getExplanation() {
            return explanation;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public boolean isCorrectFlag() {
            return correctFlag;
        }

        public void setCorrectFlag(boolean correctFlag) {
            this.correctFlag = correctFlag;
        }

        /**
         * One correct option (seq 1 = A), the true/false answer or the text answer.
         */
        public static class CorrectAnswerBean {
            private int seq;
            /**
             * The three fields cover different answer kinds, yet every bean has all three: an
             * unset int reads 0 and an unset boolean reads false, so those values alone don't show
             * which kind was sent.
             */
            private boolean bool_anwer;
            private String qc1_answer;

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public boolean isBool_anwer() {
                return bool_anwer;
            }

            public void setBool_anwer(boolean bool_anwer) {
                this.bool_anwer = bool_anwer;
            }

            public String getQc1_answer() {
                return qc1_answer;
            }

            public void setQc1_answer(String qc1_answer) {
                this.qc1_answer = qc1_answer;
            }
        }

        /**
         * One option the student chose.
         */
        public static class StuAnswerBean {
            private int stu_option_seq;
            /**
             * Both student fields are ints that read 0 when unset, so a 0 can be a real value or a
             * missing one.
             */
            private int stu_choice1_anwer;

            public int getStu_option_seq() {
                return stu_option_seq;
            }

            public void setStu_option_seq(int stu_option_seq) {
                this.stu_option_seq = stu_option_seq;
            }

            public int getStu_choice1_anwer() {
                return stu_choice1_anwer;
            }

            public void setStu_choice1_anwer(int stu_choice1_anwer) {
                this.stu_choice1_anwer = stu_choice1_anwer;
            }
        }
    }
}
