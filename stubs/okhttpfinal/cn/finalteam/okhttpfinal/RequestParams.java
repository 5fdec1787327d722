/*
 * Stand-in for the OkHttpFinal library (cn.finalteam.okhttpfinal), which no package registry
 * reachable here serves. Written from this app's calls; holds only what the app uses and sends the
 * requests for real through OkHttp 3.
 */
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * Headers and form fields of one request. Fields and files keep the order they were added in; a
 * name may repeat. Null values are left out, as a header or field cannot carry them.
 */
public class RequestParams {

    final Headers.Builder headers = new Headers.Builder();
    final List<String[]> fields = new ArrayList<>();
    final List<Object[]> files = new ArrayList<>();

    public RequestParams() {
    }

    public void addHeader(String name, String value) {
        if (name != null && name.length() > 0 && value != null) {
            headers.add(name, value);
        }
    }

    public void addFormDataPart(String key, String value) {
        if (key != null && value != null) {
            fields.add(new String[]{key, value});
        }
    }

    public void addFormDataPart(String key, long value) {
        addFormDataPart(key, String.valueOf(value));
    }

    public void addFormDataPart(String key, File file) {
        if (key != null && file != null) {
            files.add(new Object[]{key, file});
        }
    }

    /**
     * Adds every file of the list under the same field name.
     */
    public void addFormDataPartFiles(String key, List<File> fileList) {
        if (fileList != null) {
            for (File file : fileList) {
                addFormDataPart(key, file);
            }
        }
    }
}
