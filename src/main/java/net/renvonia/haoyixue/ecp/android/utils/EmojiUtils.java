package net.renvonia.haoyixue.ecp.android.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.sqk.emojirelease.Emoji;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.renvonia.haoyixue.ecp.android.application.AppContext;

/**
 * The chat's emoji: each is a text code "[name]" in the message and a bitmap drawable of the app
 * (res/drawable/emoji_*.png) that shows it. Codes whose drawable is not in the app are left out.
 */
public class EmojiUtils {

    /**
     * Code in the message text, then the drawable's name.
     */
    private static final String[][] EMOJI = {
            {"[微笑]", "emoji_weixiao"},
            {"[大笑]", "emoji_daxiao"},
            {"[害羞]", "emoji_haixiu"},
            {"[调皮]", "emoji_tiaopi"},
            {"[惊讶]", "emoji_jingya"},
            {"[难过]", "emoji_nanguo"},
            {"[流泪]", "emoji_liulei"},
            {"[生气]", "emoji_shengqi"},
            {"[疑问]", "emoji_yiwen"},
            {"[再见]", "emoji_zaijian"},
            {"[鼓掌]", "emoji_guzhang"},
            {"[强]", "emoji_qiang"},
            {"[握手]", "emoji_woshou"},
            {"[OK]", "emoji_ok"},
            {"[玫瑰]", "emoji_meigui"},
            {"[爱心]", "emoji_aixin"}};

    private static List<Emoji> emojiList;

    /**
     * The emoji in panel order; the same list on every call.
     */
    public static synchronized List<Emoji> getEmojiList() {
        if (emojiList == null) {
            Context context = AppContext.getContext();
            if (context == null) {
                return Collections.emptyList();
            }
            List<Emoji> list = new ArrayList<>();
            for (String[] emoji : EMOJI) {
                int id = context.getResources().getIdentifier(emoji[1], "drawable", context.getPackageName());
                if (id != 0) {
                    list.add(new Emoji(id, emoji[0]));
                }
            }
            emojiList = Collections.unmodifiableList(list);
        }
        return emojiList;
    }

    /**
     * The largest power of two to divide the decoded size by that still keeps both sides at least
     * the requested size (options holds the bounds from an inJustDecodeBounds decode).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
