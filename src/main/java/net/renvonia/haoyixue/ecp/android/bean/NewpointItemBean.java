/*
 * Wraps a single detailed score record in the shared response, unlike the list form in
 * NewpointBean. The record adds a fail reason, notes, a second status field and a list of attached
 * files, and each file is described by its own flat holder. Gson reads the key status into
 * statusX, while status1 has no annotation and is read from a key with that exact name, so the two
 * are separate values. No method computes or validates anything; every value is exactly what was
 * set or parsed.
 */
package net.renvonia.haoyixue.ecp.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Extends HttpResult and carries one object in data rather than a list.
 */
public class NewpointItemBean extends HttpResult {

    /**
     * Null until set. A response with no data leaves it null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Detail record. Its fields default to null, 0 or 0.0 when their key is missing.
     */
    public static class DataBean {
        private String child_name;
        private String createby;
        /**
         * createon and modifiedon are longs so that large values fit. Each defaults to 0 when
         * absent.
         */
        private long createon;
        private String dataSourceName;
        /**
         * Plain string that may be null. Nothing here requires it to be set for any particular
         * status value.
         */
        private String fail_reason;
        private String modifiedby;
        private long modifiedon;
        private String parent_name;
        private int pk_person;
        private int pk_scoreitem;
        private int pk_scorevalue;
        private int pkid;
        /**
         * Double, so fractional scores are kept. It reads 0.0 when absent.
         */
        private double self_score;
        /**
         * Maps the key status to statusX. The field name can change freely, but the annotation
         * string must match the key.
         */
        @SerializedName("status")
        private int statusX;
        private String value_name;
        /**
         * Null when no files key was present, and possibly empty otherwise. Callers check for both
         * before showing attachments.
         */
        private List<FilesBean> files;
        /**
         * Read from a key named status1, independently of statusX, so a record can carry different
         * values in each.
         */
        private int status1;
        /**
         * Plain string that may be null, like fail_reason.
         */
        private String notes;

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public int getStatus1() {
            return status1;
        }

        public void setStatus1(int status1) {
            this.status1 = status1;
        }

        public String getFail_reason() {
            return fail_reason;
        }

        public void setFail_reason(String fail_reason) {
            this.fail_reason = fail_reason;
        }

        public String getChild_name() {
            return child_name;
        }

        public void setChild_name(String child_name) {
            this.child_name = child_name;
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

        public String getParent_name() {
            return parent_name;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public int getPk_person() {
            return pk_person;
        }

        public void setPk_person(int pk_person) {
            this.pk_person = pk_person;
        }

        public int getPk_scoreitem() {
            return pk_scoreitem;
        }

        public void setPk_scoreitem(int pk_scoreitem) {
            this.pk_scoreitem = pk_scoreitem;
        }

        public int getPk_scorevalue() {
            return pk_scorevalue;
        }

        public void setPk_scorevalue(int pk_scorevalue) {
            this.pk_scorevalue = pk_scorevalue;
        }

        public int getPkid() {
            return pkid;
        }

        public void setPkid(int pkid) {
            this.pkid = pkid;
        }

        public double getSelf_score() {
            return self_score;
        }

        public void setSelf_score(double self_score) {
            this.self_score = self_score;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public String getValue_name() {
            return value_name;
        }

        public void setValue_name(String value_name) {
            this.value_name = value_name;
        }


        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }


        /**
         * One attached file. This plain holder stores url, filename and fileext as given, with no
         * parsing or joining.
         */
        public static class FilesBean {

            private String dataSourceName;
            private String domainid;
            private String fileext;
            private String fileid;
            private String filename;
            /**
             * Held as an int, so sizes above Integer.MAX_VALUE (2147483647) don't fit in this
             * field.
             */
            private int filesize;
            private String object_type;
            private int pk_object;
            private int pkid;
            /**
             * Defaults to false when the key is missing.
             */
            private boolean sealed;
            private int seq;
            private String url;
            /**
             * Like every String in this holder, null when its key is absent.
             */
            private String filedesc;

            public String getFiledesc() {
                return filedesc;
            }

            public void setFiledesc(String filedesc) {
                this.filedesc = filedesc;
            }

            public String getDataSourceName() {
                return dataSourceName;
            }

            public void setDataSourceName(String dataSourceName) {
                this.dataSourceName = dataSourceName;
            }

            public String getDomainid() {
                return domainid;
            }

            public void setDomainid(String domainid) {
                this.domainid = domainid;
            }

            public String getFileext() {
                return fileext;
            }

            public void setFileext(String fileext) {
                this.fileext = fileext;
            }

            public String getFileid() {
                return fileid;
            }

            public void setFileid(String fileid) {
                this.fileid = fileid;
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public int getFilesize() {
                return filesize;
            }

            public void setFilesize(int filesize) {
                this.filesize = filesize;
            }

            public String getObject_type() {
                return object_type;
            }

            public void setObject_type(String object_type) {
                this.object_type = object_type;
            }

            public int getPk_object() {
                return pk_object;
            }

            public void setPk_object(int pk_object) {
                this.pk_object = pk_object;
            }

            public int getPkid() {
                return pkid;
            }

            public void setPkid(int pkid) {
                this.pkid = pkid;
            }

            public boolean isSealed() {
                return sealed;
            }

            public void setSealed(boolean sealed) {
                this.sealed = sealed;
            }

            public int getSeq() {
                return seq;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

    }
}
