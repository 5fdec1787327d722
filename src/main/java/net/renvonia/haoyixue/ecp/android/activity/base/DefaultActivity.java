/*
 * Base activity with helpers for starting other activities. showActivity sets the target class on
 * a given Intent, or on a new one if none is given. openWeb packs a URL, a title and optional
 * back-button text as extras and opens CommonWebViewActivity.
 */
package net.renvonia.haoyixue.ecp.android.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import net.renvonia.haoyixue.ecp.android.activity.CommonWebViewActivity;

public class DefaultActivity extends AppCompatActivity {

    /**
     * 打开某个Activity
     * @param activity
     * @param clazz
     * @param intent
     */
    public void showActivity(Activity activity, Class<?> clazz, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        // setClass replaces any component already set on the passed Intent but keeps its extras
        // and flags.
        intent.setClass(activity, clazz);
        activity.startActivity(intent);
    }

    public void showActivity(Activity activity, Class<?> clazz){
        showActivity(activity, clazz, null);
    }

    public  void openWeb(String url, String title) {
        openWeb(url, title, null);
    }

    public void openWeb(String url, String title, String backText) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // A null backText leaves the extra absent, so getStringExtra on the receiving side returns
        // null.
        if (backText != null) {
            intent.putExtra("backText", backText);
        }
        showActivity(this, CommonWebViewActivity.class, intent);
    }
}
