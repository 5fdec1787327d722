/*
 * Stand-in for sharing through the WeChat open SDK, which no package registry reachable here
 * serves: the link is handed to the system share sheet (ACTION_SEND chooser) instead.
 */
package net.renvonia.haoyixue.ecp.android.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

/**
 * Shares a web page link.
 */
public class WxShareUtils {

    /**
     * Opens the share sheet with the title, description and URL as plain text. appId and thumb
     * belong to the WeChat SDK and are not used here.
     */
    public static void shareWeb(Context context, String appId, String webUrl, String title, String content, Bitmap thumb) {
        if (context == null || TextUtils.isEmpty(webUrl)) {
            ToastUtil.showMessage("分享链接为空");
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(content)) {
            text.append(content).append('\n');
        }
        text.append(webUrl);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(intent, "分享到");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showMessage("没有可以分享的应用");
        }
    }
}
