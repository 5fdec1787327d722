package net.renvonia.haoyixue.ecp.android.rpc;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * One named value: a form field or file part of an upload (ServiceCaller.callCommonService), or a
 * {"name":..,"value":..} entry of a server reply (MineBean, SumpointBean). Exactly one kind of value
 * is set; the is*Value methods tell which. The file values are transient: Gson never reads them
 * and they are not carried when the pair is serialized into an Intent.
 */
public class NameValuePair implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * The string value; its name is the JSON key "value".
     */
    private String value;
    private transient File fileValue;
    private transient List<File> fileList;
    private Long longValue;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public NameValuePair(String name, File fileValue) {
        this.name = name;
        this.fileValue = fileValue;
    }

    public NameValuePair(String name, List<File> fileList) {
        this.name = name;
        this.fileList = fileList;
    }

    public NameValuePair(String name, long longValue) {
        this.name = name;
        this.longValue = longValue;
    }

    public String getName() {
        return name;
    }

    public boolean isStringValue() {
        return value != null;
    }

    public String getStringValue() {
        return value;
    }

    public boolean isFileValue() {
        return fileValue != null;
    }

    public File getFileValue() {
        return fileValue;
    }

    public boolean isFileList() {
        return fileList != null;
    }

    public List<File> getFileList() {
        return fileList;
    }

    public boolean isLongValue() {
        return longValue != null;
    }

    public long getLongValue() {
        return longValue == null ? 0 : longValue;
    }
}
