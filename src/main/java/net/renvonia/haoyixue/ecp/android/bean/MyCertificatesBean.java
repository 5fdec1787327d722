/*
 * Holds a decoded response whose data object splits certificate entries into two lists, necessary
 * and notNecessary. The two element types have identical fields but are separate classes, so an
 * entry cannot move between the lists without copying each field. Accessors store and return
 * values unchanged, and either list can be null independently of the other.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import java.util.List;

public class MyCertificatesBean extends HttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * getNecessary and getNotNecessary return the stored list objects themselves, so changes
     * through them alter this bean; nothing here checks that a pkid appears in only one list.
     */
    public static class DataBean {
        private List<NecessaryBean> necessary;
        private List<NotNecessaryBean> notNecessary;

        public List<NecessaryBean> getNecessary() {
            return necessary;
        }

        public void setNecessary(List<NecessaryBean> necessary) {
            this.necessary = necessary;
        }

        public List<NotNecessaryBean> getNotNecessary() {
            return notNecessary;
        }

        public void setNotNecessary(List<NotNecessaryBean> notNecessary) {
            this.notNecessary = notNecessary;
        }

        /**
         * Entry with the same three fields as MineBean's CertificationIcon plus title and
         * dataSourceName.
         */
        public static class NecessaryBean {

            private String dataSourceName;
            private int pkid;
            /**
             * showGray reads false when unset; this class does not derive it from any other field.
             */
            private boolean showGray;
            private String small_icon;
            /**
             * title and small_icon are independent strings that read null when unset.
             */
            private String title;

            public String getDataSourceName() {
                return dataSourceName;
            }

            public void setDataSourceName(String dataSourceName) {
                this.dataSourceName = dataSourceName;
            }

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public boolean isShowGray() {
                return showGray;
            }

            public void setShowGray(boolean showGray) {
                this.showGray = showGray;
            }

            public String getSmall_icon() {
                return small_icon;
            }

            public void setSmall_icon(String small_icon) {
                this.small_icon = small_icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Same fields as NecessaryBean, but a change to one type is not reflected in the other, so
         * both must be edited together to keep them matching.
         */
        public static class NotNecessaryBean {

            private String dataSourceName;
            private int pkid;
            private boolean showGray;
            private String small_icon;
            private String title;

            public String getDataSourceName() {
                return dataSourceName;
            }

            public void setDataSourceName(String dataSourceName) {
                this.dataSourceName = dataSourceName;
            }

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public boolean isShowGray() {
                return showGray;
            }

            public void setShowGray(boolean showGray) {
                this.showGray = showGray;
            }

            public String getSmall_icon() {
                return small_icon;
            }

            public void setSmall_icon(String small_icon) {
                this.small_icon = small_icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
