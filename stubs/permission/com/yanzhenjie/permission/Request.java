/*
 * Stand-in for the AndPermission library (com.yanzhenjie.permission), which no package registry
 * reachable here serves. Written for this app's permission helper.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One permission request, built by AndPermission.with(activity). start() answers at once with
 * onSucceed when every permission is already granted; otherwise it asks Android through a small
 * headless fragment added to the activity, which receives onRequestPermissionsResult and calls
 * the listener with Android's answer.
 */
public class Request {

    private static final String FRAGMENT_TAG = "com.yanzhenjie.permission.Request";
    /** Code of the fragment's own request; each fragment makes only one. */
    private static final int FRAGMENT_REQUEST_CODE = 1;

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];
    private PermissionListener listener;

    Request(Activity activity) {
        this.activity = activity;
    }

    /** Code handed back to the listener. */
    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public Request callback(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        if (AndPermission.hasPermission(activity, permissions)) {
            if (listener != null) {
                listener.onSucceed(requestCode, new ArrayList<>(Arrays.asList(permissions)));
            }
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            deliver(null);
            return;
        }
        if (activity instanceof FragmentActivity) {
            SupportRequestFragment fragment = new SupportRequestFragment();
            fragment.request = this;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            FrameworkRequestFragment fragment = new FrameworkRequestFragment();
            fragment.request = this;
            activity.getFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    /** Calls the listener from Android's answer; no answer (null or empty) counts as refused. */
    private void deliver(int[] grantResults) {
        if (listener == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean ok = grantResults != null && i < grantResults.length
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permissions[i]);
        }
        if (denied.isEmpty()) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }

    /** Headless fragment for support FragmentActivity (AppCompatActivity) hosts. */
    public static class SupportRequestFragment extends android.support.v4.app.Fragment {

        Request request;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // Recreated by the system after the request was lost: nobody waits for it.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(request.permissions, FRAGMENT_REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (request != null) {
                Request r = request;
                request = null;
                r.deliver(grantResults);
            }
        }
    }

    /** Headless fragment for plain Activity hosts. */
    @SuppressWarnings("deprecation")
    public static class FrameworkRequestFragment extends android.app.Fragment {

        Request request;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(request.permissions, FRAGMENT_REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (request != null) {
                Request r = request;
                request = null;
                r.deliver(grantResults);
            }
        }
    }
}
