/*
 * Nested holders of one reply: the outer class adds a data part to the fields inherited from
 * HttpResult, DataBean holds the page number and the page's questions, and each WenDaList holds a
 * question with its asker and a list of PostBean answers. Every member is a plain getter or setter
 * with no checks, so parts the reply leaves out stay null and numbers stay 0.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

/**
 * Reply of the question list of an expert: one page of questions, each with its latest answer.
 */
public class Wenda extends HttpResult {
    /**
     * Null until set, so readers check it before reaching the page.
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
         * The page this reply holds, as set; 0 when never set.
         */
        private int currentPage;
        /**
         * Null until set, so callers check it before iterating.
         */
        private List<WenDaList> recordList;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public List<WenDaList> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<WenDaList> recordList) {
            this.recordList = recordList;
        }

        /**
         * One question. status 4 means closed; reward is the points offered; askTime is in
         * milliseconds.
         */
        public static class WenDaList {
            /**
             * Key of the question, a long so it can go beyond the int range.
             */
            private long pkid;
            /**
             * Raw status code; only 4 has a stated meaning, and any other value is just stored.
             */
            private int status;
            /**
             * A double, so a fractional reward keeps its fraction, e.g. 2.5 stays 2.5.
             */
            private double reward;
            /**
             * A long because a millisecond count passes the int range after about 24.8 days, e.g.
             * 2147483648 ms.
             */
            private long askTime;
            private String personName;
            private String personImage;
            private String questionContent;
            /**
             * Null until set; an unanswered question may leave it null or empty, so check before
             * taking an entry.
             */
            private List<PostBean> post;

            public long getPkid() {
                return pkid;
            }

            public void setPkid(long pkid) {
                this.pkid = pkid;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public double getReward() {
                return reward;
            }

            public void setReward(double reward) {
                this.reward = reward;
            }

            public long getAskTime() {
                return askTime;
            }

            public void setAskTime(long askTime) {
                this.askTime = askTime;
            }

            public String getPersonName() {
                return personName;
            }

            public void setPersonName(String personName) {
                this.personName = personName;
            }

            public String getPersonImage() {
                return personImage;
            }

            public void setPersonImage(String personImage) {
                this.personImage = personImage;
            }

            public String getQuestionContent() {
                return questionContent;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            public List<PostBean> getPost() {
                return post;
            }

            public void setPost(List<PostBean> post) {
                this.post = post;
            }

            /**
             * One answer; answerTime is in milliseconds.
             */
            public static class PostBean {
                private String personImage;
                /**
                 * A long for the same reason as askTime, so the two can be compared directly.
                 */
                private long answerTime;
                private String personName;
                private String answerContent;

                public String getPersonImage() {
                    return personImage;
                }

                public void setPersonImage(String personImage) {
                    this.personImage = personImage;
                }

                public long getAnswerTime() {
                    return answerTime;
                }

                public void setAnswerTime(long answerTime) {
                    this.answerTime = answerTime;
                }

                public String getPersonName() {
                    return personName;
                }

                public void setPersonName(String personName) {
                    this.personName = personName;
                }

                public String getAnswerContent() {
                    return answerContent;
                }

                public void setAnswerContent(String answerContent) {
                    this.answerContent = answerContent;
                }
            }
        }
    }
}
