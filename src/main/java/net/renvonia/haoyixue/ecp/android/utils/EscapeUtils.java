package net.renvonia.haoyixue.ecp.android.utils;

/**
 * The JavaScript unescape() of texts the server stores in escape() form: "%XX" and "%uXXXX".
 */
public class EscapeUtils {

    /**
     * Decodes "%XX" and "%uXXXX" sequences; anything else, including a malformed "%", is kept as
     * it is. Null gives null.
     */
    public static String unescape(String src) {
        if (src == null || src.indexOf('%') < 0) {
            return src;
        }
        StringBuilder sb = new StringBuilder(src.length());
        int i = 0;
        int length = src.length();
        while (i < length) {
            char c = src.charAt(i);
            if (c == '%') {
                if (i + 5 < length && src.charAt(i + 1) == 'u' && isHex(src, i + 2, 4)) {
                    sb.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                }
                if (i + 2 < length && isHex(src, i + 1, 2)) {
                    sb.append((char) Integer.parseInt(src.substring(i + 1, i + 3), 16));
                    i += 3;
                    continue;
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int start, int count) {
        if (start + count > s.length()) {
            return false;
        }
        for (int i = start; i < start + count; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
