/*
 * Groups a style type string, a title and a list of MajorBean entries, each with an image address,
 * a count and a name. MajorBean marks its fields with fastjson @JSONField names identical to the
 * field names, and Gson ignores those annotations. A field-based reader therefore fills the keys
 * img_url, count and code_name under either library.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HomeTypeFour {

    private String styletype;
    private String tittle;
    private List<MajorBean> majors;

    public String getStyletype() {
        return styletype;
    }

    public void setStyletype(String styletype) {
        this.styletype = styletype;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public List<MajorBean> getMajors() {
        return majors;
    }

    public void setMajors(List<MajorBean> majors) {
        this.majors = majors;
    }

    /**
     * The accessors use names other than the fields. setImageUrl and getImageUrl work on img_url,
     * and setMajorName and getMajorName work on code_name, so code binding by accessor sees
     * imageUrl and majorName.
     */
    public static class MajorBean {

        @JSONField(name = "img_url")
        private String img_url;
        private int count;
        @JSONField(name = "code_name")
        private String code_name;

        public void setImageUrl(String imageUrl) {
            this.img_url = imageUrl;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMajorName(String majorName) {
            this.code_name = majorName;
        }

        public String getImageUrl() {
            return img_url;
        }

        public int getCount() {
            return count;
        }

        public String getMajorName() {
            return code_name;
        }

        @Override
        public String toString() {
            // Prints the fields under the accessor-style labels. For example, img_url "a.png",
            // count 3 and code_name "x" give HomeTypeFour{imageUrl='a.png', count=3,
            // majorName='x'}.
            return "HomeTypeFour{" +
                    "imageUrl='" + img_url + '\'' +
                    ", count=" + count +
                    ", majorName='" + code_name + '\'' +
                    '}';
        }
    }
}
