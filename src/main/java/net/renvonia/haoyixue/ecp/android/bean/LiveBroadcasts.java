/*
 * Holds a response that extends HttpResult and carries one DataBean describing a live broadcast:
 * its title and URLs, schedule times, record fields and flags. DataBean only stores what it is
 * given. It never checks that start comes before end, that URLs are well formed, or that flags
 * agree. data and every reference field stay null until set, while the long and boolean fields
 * default to 0 and false.
 */
package net.renvonia.haoyixue.ecp.android.bean;

public class LiveBroadcasts extends HttpResult {

    /**
     * getData returns null until setData is called, so callers should check it for null before
     * chaining further getters.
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
         * auth_key is a plain String returned exactly as stored; this class never builds or checks
         * it.
         */
        private String auth_key;
        private String cover_img;
        private String createby;
        /**
         * createon and modifiedon are longs that sit beside the createby and modifiedby strings,
         * and no link between the pairs is enforced here.
         */
        private long createon;
        private String dataSourceName;
        /**
         * data_send, is_public, published and sealed are four independent booleans; setting one
         * does not change the others.
         */
        private boolean data_send;
        private String domainid;
        /**
         * end_datetime and start_datetime are stored separately, so a value with end before start
         * is accepted.
         */
        private long end_datetime;
        private boolean is_public;
        private String live_code;
        private String modifiedby;
        private long modifiedon;
        /**
         * pkid is an int here, so ids must fit in 32 bits.
         */
        private int pkid;
        private boolean published;
        private boolean sealed;
        /**
         * server_name and live_code are held as given; the class does not combine them into an
         * address.
         */
        private String server_name;
        private long start_datetime;
        private String title;
        /**
         * url and url_Original are two separate strings. getUrl never falls back to url_Original
         * when url is null.
         */
        private String url;
        private String url_Original;

        public String getAuth_key() {
            return auth_key;
        }

        public void setAuth_key(String auth_key) {
            this.auth_key = auth_key;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getCreateby() {
            return createby;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public long getCreateon() {
            return createon;
        }

        public void setCreateon(long createon) {
            this.createon = createon;
        }

        public String getDataSourceName() {
            return dataSourceName;
        }

        public void setDataSourceName(String dataSourceName) {
            this.dataSourceName = dataSourceName;
        }

        public boolean isData_send() {
            return data_send;
        }

        public void setData_send(boolean data_send) {
            this.data_send = data_send;
        }

        public String getDomainid() {
            return domainid;
        }

        public void setDomainid(String domainid) {
            this.domainid = domainid;
        }

        public long getEnd_datetime() {
            return end_datetime;
        }

        public void setEnd_datetime(long end_datetime) {
            this.end_datetime = end_datetime;
        }

        public boolean isIs_public() {
            return is_public;
        }

        public void setIs_public(boolean is_public) {
            this.is_public = is_public;
        }

        public String getLive_code() {
            return live_code;
        }

        public void setLive_code(String live_code) {
            this.live_code = live_code;
        }

        public String getModifiedby() {
            return modifiedby;
        }

        public void setModifiedby(String modifiedby) {
            this.modifiedby = modifiedby;
        }

        public long getModifiedon() {
            return modifiedon;
        }

        public void setModifiedon(long modifiedon) {
            this.modifiedon = modifiedon;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public boolean isPublished() {
            return published;
        }

        public void setPublished(boolean published) {
            this.published = published;
        }

        public boolean isSealed() {
            return sealed;
        }

        public void setSealed(boolean sealed) {
            this.sealed = sealed;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        public long getStart_datetime() {
            return start_datetime;
        }

        public void setStart_datetime(long start_datetime) {
            this.start_datetime = start_datetime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl_Original() {
            return url_Original;
        }

        public void setUrl_Original(String url_Original) {
            this.url_Original = url_Original;
        }
    }
}
