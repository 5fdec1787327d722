/*
 * Input filter that accepts an inserted text unchanged, or drops it entirely when it contains any
 * whitespace character.
 */
package net.renvonia.haoyixue.ecp.android.helper.edittext;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BlankFilter implements InputFilter {

    private Pattern mBlankPattern = Pattern.compile("\\s", Pattern.UNICODE_CASE);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The match runs over the whole source rather than only start..end. A returned "" replaces
        // the entire insertion.
        Matcher blankMatcher = mBlankPattern.matcher(source);
        if (blankMatcher.find()) {
            return "";
        }else{
            return source;
        }
    }
}
