package net.renvonia.haoyixue.ecp.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.renvonia.haoyixue.ecp.android.R;
import net.renvonia.haoyixue.ecp.android.application.AppContext;
import net.renvonia.haoyixue.ecp.android.netmodel.ExamPaper;

/**
 * App-wide helpers: the server addresses (from the address saved with
 * SharedPreferencesUtil.saveServerAddress, else R.string.product_host), the login ck and domain,
 * HTML content for WebViews, date formats, badge sizes and the update APK install.
 */
public class Utils {

    private static final int REQUEST_CODE_PERMISSION = 1;

    /**
     * Download address of the newest APK, set by HomeFragment from the home reply.
     */
    private static String updateUrl;

    /**
     * The server's host[:port][/path], without scheme and without trailing slash, e.g.
     * "127.0.0.1:8080" or "example.org/portal".
     */
    public static String getHostUrl() {
        Context context = AppContext.getContext();
        String address = SharedPreferencesUtil.getServerAddress(context);
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(address.trim())) {
            address = context.getString(R.string.product_host);
        }
        address = address.trim();
        while (address.endsWith("/")) {
            address = address.substring(0, address.length() - 1);
        }
        return address;
    }

    /**
     * "http://" + host, without trailing slash; callers append "/mvc/...", "/templates/...".
     */
    public static String getServerUrl() {
        return "http://" + getHostUrl();
    }

    /**
     * Base of the service calls, ending with "/": services are appended as "xService/fn.json".
     */
    public static String getBaseServerUrl() {
        return getServerUrl() + "/mvc/service/cmn/";
    }

    /**
     * Base of the pages and other calls under "/mvc/", ending with "/".
     */
    public static String getBaseServerUrls() {
        return getServerUrl() + "/mvc/";
    }

    /**
     * The login ck, "" when not logged in.
     */
    public static String getCK() {
        return SharedPreferencesUtil.getCK(AppContext.getContext());
    }

    /**
     * The current domain id, "" when none was chosen.
     */
    public static String getPkDomain() {
        return SharedPreferencesUtil.getPkDomain(AppContext.getContext());
    }

    public static Resources getResources() {
        return AppContext.getContext().getResources();
    }

    /**
     * Shows an HTML fragment from the server in the WebView; relative links resolve against the
     * server.
     */
    public static void setContent(String html, WebView webView) {
        if (webView == null) {
            return;
        }
        webView.loadDataWithBaseURL(getServerUrl(), getNewContent(html), "text/html", "UTF-8", null);
    }

    /**
     * Wraps an HTML fragment in a page that fits the screen width (images are scaled down to it).
     */
    public static String getNewContent(String html) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img{max-width:100%;height:auto;} body{word-wrap:break-word;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
    }

    /**
     * e.g. "2024-03-05 14:30".
     */
    public static String getdate(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * e.g. "2024年03月05日".
     */
    public static String getdates(long time) {
        return format("yyyy年MM月dd日", time);
    }

    /**
     * e.g. "2024-03-05".
     */
    public static String getdateses(long time) {
        return format("yyyy-MM-dd", time);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * True when every question of the list is answered (finished).
     */
    public static boolean ifAllask(List<ExamPaper.Question> questions) {
        if (questions == null) {
            return true;
        }
        for (ExamPaper.Question question : questions) {
            if (!question.isFinished()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Quarter 1..4 of a month 1..12.
     */
    public static int getQuarter(int month) {
        return (month - 1) / 3 + 1;
    }

    /**
     * Opens the system installer for the APK; from Android N on through the app's FileProvider
     * (authority "&lt;package&gt;.fileProvider").
     */
    public static void installApk(Activity activity, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * Sets the view's width in dp.
     */
    public static void setWidth(TextView textView, int dp) {
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = getpxfromdp(textView.getContext(), dp);
        textView.setLayoutParams(params);
    }

    /**
     * Sets the view's height in dp.
     */
    public static void setHeight(TextView textView, int dp) {
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = getpxfromdp(textView.getContext(), dp);
        textView.setLayoutParams(params);
    }

    /**
     * Sets the view's width and height in dp.
     */
    public static void setLimit(TextView textView, int width, int height) {
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = getpxfromdp(textView.getContext(), width);
        params.height = getpxfromdp(textView.getContext(), height);
        textView.setLayoutParams(params);
    }

    /**
     * True when both times fall on the same calendar day.
     */
    public static boolean isSameData(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static int getpxfromdp(Context context, double dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }

    /**
     * Asks for the storage permissions (used by downloads) that are not granted yet; the answer
     * is not awaited.
     */
    public static void checkPermission(Activity activity) {
        if (activity == null) {
            return;
        }
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        }
    }

    public static void setUpdateUrl(String url) {
        updateUrl = url;
    }

    public static String getUpdateUrl() {
        return updateUrl;
    }
}
