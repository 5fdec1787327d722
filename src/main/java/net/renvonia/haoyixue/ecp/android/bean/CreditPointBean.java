/*
 * Response carrying a list of per-person rows. Each DataBean has required and obtained points, a
 * percent string, score and rank figures, course and arrangement names, and person identifiers.
 * All values are stored as received, and the bean calculates nothing from them.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class CreditPointBean extends HttpResult {

    /**
     * Null until assigned. Readers should treat null and an empty list as two separate cases.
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
         * should_point : 10
         * get_point : 2
         * percent : 80%
         * point : 5.0
         * arrange_name : 9月父子同行
         * source_name : 课程
         * course_name : 父子同行
         * pk_person : 1000030
         * study_score : 201.5
         * rank : 2
         */

        private float should_point;
        /**
         * The point and score fields are float because the sample carries fractions such as 201.5.
         * A float keeps only about seven significant digits, so very large totals lose precision.
         */
        private float get_point;
        /**
         * Text that includes the percent sign, as the sample shows. Numeric use needs the sign
         * stripped and the rest parsed, and this string is not derived from get_point and
         * should_point.
         */
        private String percent;
        /**
         * A long value that reads 0 when never assigned.
         */
        private long dateof_get;
        private float point;
        private String arrange_name;
        private String source_name;
        private String course_name;
        /**
         * Stored as a plain int, with no link to any other record in this bean.
         */
        private int pk_person;
        private String psnname;
        private float study_score;
        private String username;
        /**
         * Stored as received. The bean does not sort rows or check that ranks are unique or
         * consecutive.
         */
        private int rank;

        public float getShould_point() {
            return should_point;
        }

        public void setShould_point(float should_point) {
            this.should_point = should_point;
        }

        public float getGet_point() {
            return get_point;
        }

        public void setGet_point(float get_point) {
            this.get_point = get_point;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public long getDateof_get() {
            return dateof_get;
        }

        public void setDateof_get(long dateof_get) {
            this.dateof_get = dateof_get;
        }

        public float getPoint() {
            return point;
        }

        public void setPoint(float point) {
            this.point = point;
        }

        public String getArrange_name() {
            return arrange_name;
        }

        public void setArrange_name(String arrange_name) {
            this.arrange_name = arrange_name;
        }

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public int getPk_person() {
            return pk_person;
        }

        public void setPk_person(int pk_person) {
            this.pk_person = pk_person;
        }

        public String getPsnname() {
            return psnname;
        }

        public void setPsnname(String psnname) {
            this.psnname = psnname;
        }


        public float getStudy_score() {
            return study_score;
        }

        public void setStudy_score(float study_score) {
            this.study_score = study_score;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }
}
