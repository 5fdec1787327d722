/*
 * Launches the video player activity for a URI, and every overload builds the same intent: the URI
 * as data plus "host" and "ck" extras read from the app-level Utils. The Context and Fragment
 * overloads of play use Integer.MAX_VALUE as the request code. The playWithResult overloads take
 * the code from the caller, who can then match it in onActivityResult. The result goes back to
 * whichever activity or fragment is passed to startActivityForResult.
 */
package net.renvonia.haoyixue.ecp.android.utils.videoplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import net.renvonia.haoyixue.ecp.android.utils.ToastUtil;
import net.renvonia.haoyixue.ecp.android.utils.Utils;

import player.IJKVideoPlayActivity;

/**
 * 播放视频工具
 */
public class PlayVideoWithUri {


    public static void play(Uri videoUri, Context context) {

        // Only an Activity can receive the result; any other context just shows a toast asking for
        // an Activity context, and nothing is launched.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Intent intent = new Intent(activity.getApplicationContext(), IJKVideoPlayActivity.class);
            intent.setData(videoUri);
            intent.putExtra("host", Utils.getBaseServerUrl());
            intent.putExtra("ck", Utils.getCK());
            IJKVideoPlayActivity.startActivityForResult(activity, intent, Integer.MAX_VALUE);
        } else {
            ToastUtil.showMessage("请传入Activity类型Context");
        }

    }

    public static void play(Uri videoUri, Fragment fragment) {
        // The fragment must be attached, because its host activity supplies the context for the
        // intent.
        Context context1 = fragment.getActivity().getApplicationContext();
        Intent intent = new Intent(context1.getApplicationContext(), IJKVideoPlayActivity.class);
        intent.setData(videoUri);
        intent.putExtra("host", Utils.getBaseServerUrl());
        intent.putExtra("ck", Utils.getCK());
        IJKVideoPlayActivity.startActivityForResult(fragment, intent, Integer.MAX_VALUE);
    }


    public static void playWithResult(Uri videoUri, Activity activity, int requestCode) {
        Context context1 = activity.getApplicationContext();
        Intent intent = new Intent(context1.getApplicationContext(), IJKVideoPlayActivity.class);
        intent.setData(videoUri);
        intent.putExtra("host", Utils.getBaseServerUrl());
        intent.putExtra("ck", Utils.getCK());
        // The caller's requestCode is passed through unchanged, so the result arrives under that
        // code.
        IJKVideoPlayActivity.startActivityForResult(activity, intent, requestCode);

    }

    public static void playWithResult(Uri videoUri, Fragment fragment, int requestCode) {
        Context context1 = fragment.getActivity().getApplicationContext();
        Intent intent = new Intent(context1.getApplicationContext(), IJKVideoPlayActivity.class);
        intent.setData(videoUri);
        intent.putExtra("host", Utils.getBaseServerUrl());
        intent.putExtra("ck", Utils.getCK());

        IJKVideoPlayActivity.startActivityForResult(fragment, intent, requestCode);
    }
}
