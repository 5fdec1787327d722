/*
 * Wraps a list of question records, each carrying its own list of option records, as a subclass of
 * HttpResult. For Gson, field names map to JSON keys of the same name, except statusX, which is
 * bound to the key status. The classes only store and return values; no code here checks options
 * against answers or against question_type.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupplyQuestionListBean extends HttpResult {


    /**
     * Null until set; getData hands out this same list rather than a copy, so callers that modify
     * it change the bean's contents.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * answer and true_answer are separate Strings, and nothing here compares them or derives
         * one from the other.
         */
        private String answer;
        private String false_title;
        private String feedbak;
        private int pk_question;
        private int pkid;
        private String question_content;
        private int question_type;
        /**
         * Gson reads and writes this field under the key status instead of its Java name, so
         * renaming statusX leaves the JSON mapping unchanged, while changing the annotation value
         * breaks it.
         */
        @SerializedName("status")
        private int statusX;
        private String true_answer;
        private String true_title;
        private List<OptionsBean> options;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getFalse_title() {
            return false_title;
        }

        public void setFalse_title(String false_title) {
            this.false_title = false_title;
        }

        public String getFeedbak() {
            return feedbak;
        }

        public void setFeedbak(String feedbak) {
            this.feedbak = feedbak;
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

        public String getQuestion_content() {
            return question_content;
        }

        public void setQuestion_content(String question_content) {
            this.question_content = question_content;
        }

        public int getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(int question_type) {
            this.question_type = question_type;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public String getTrue_answer() {
            return true_answer;
        }

        public void setTrue_answer(String true_answer) {
            this.true_answer = true_answer;
        }

        public String getTrue_title() {
            return true_title;
        }

        public void setTrue_title(String true_title) {
            this.true_title = true_title;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        /**
         * Static nested option type; is_true reads false when not set, and seq is a plain int that
         * nothing here keeps unique or ordered within the options list.
         */
        public static class OptionsBean {

            private boolean is_true;
            private String option_content;
            private int pk_question;
            private int pkid;
            private int seq;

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
    }
}
