package net.renvonia.haoyixue.ecp.android.helper.edittext;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Rejects any inserted text that contains Chinese characters (CJK ideographs) or Chinese
 * full-width punctuation, so user names and passwords stay in plain characters.
 */
public class ChineseFilter implements InputFilter {

    private Pattern mChinesePattern = Pattern.compile("[\u3000-\u303f\u3400-\u4dbf\u4e00-\u9fff\uf900-\ufaff\uff00-\uffef]");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (mChinesePattern.matcher(source.subSequence(start, end)).find()) {
            return "";
        }
        return null;
    }
}
