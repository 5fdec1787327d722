package net.renvonia.haoyixue.ecp.android.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application (named in the manifest). Holds the application context for code that has
 * no Context of its own (also off the UI thread), and keeps the live activities so that exitAPP can
 * close them all.
 */
public class AppContext extends Application {

    private static Context context;

    /**
     * Activities created and not yet destroyed, oldest first.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (activities) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    activities.remove(activity);
                }
            }
        });
        // HomeFragment and SettingFragment set and clear the push alias and tags.
        JPushInterface.init(this);
    }

    /**
     * The application context; null only before the application has been created.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Finishes every live activity, newest first, which closes the app.
     */
    public static void exitAPP() {
        List<Activity> live;
        synchronized (activities) {
            live = new ArrayList<>(activities);
        }
        for (int i = live.size() - 1; i >= 0; i--) {
            Activity activity = live.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
