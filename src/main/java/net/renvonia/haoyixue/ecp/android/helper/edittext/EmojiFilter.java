package net.renvonia.haoyixue.ecp.android.helper.edittext;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects any inserted text that contains an emoji: the pictograph blocks U+1F000–U+1FAFF, the
 * symbol and dingbat blocks U+2600–U+27BF, and the emoji variation selector
 * and joiner.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                return "";
            }
            i += Character.charCount(codePoint);
        }
        return null;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || codePoint == 0xFE0F
                || codePoint == 0x200D;
    }
}
