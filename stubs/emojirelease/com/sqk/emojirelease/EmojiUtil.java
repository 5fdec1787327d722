/*
 * Stand-in for the emoji library com.sqk.emojirelease, which no package registry reachable here
 * serves. Written from this app's calls; holds only what the app uses.
 */
package com.sqk.emojirelease;

import android.content.Context;

/**
 * Size helper used when drawing emoji pictures into text.
 */
public final class EmojiUtil {

    private EmojiUtil() {
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
