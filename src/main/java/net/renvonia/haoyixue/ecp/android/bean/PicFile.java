package net.renvonia.haoyixue.ecp.android.bean;

/**
 * Reply of the cover upload, and, turned into JSON by Gson, its request body
 * {"file":{"object_type":..,"pk_object":..,"url":..}}.
 */
public class PicFile extends HttpResult {
    private FileBean file;

    public FileBean getFile() {
        return file;
    }

    public void setFile(FileBean file) {
        this.file = file;
    }

    /**
     * The object the cover belongs to (object_type and pk_object) and the cover URL.
     */
    public static class FileBean {
        private String object_type;
        private int pk_object;
        private String url;

        public FileBean(String object_type, int pk_object, String url) {
            this.object_type = object_type;
            this.pk_object = pk_object;
            this.url = url;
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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
