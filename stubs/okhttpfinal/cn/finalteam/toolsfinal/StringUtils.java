/*
 * Stand-in for the toolsfinal helper library (cn.finalteam.toolsfinal), which no package registry
 * reachable here serves. Written from this app's calls; holds only what the app uses.
 */
package cn.finalteam.toolsfinal;

/**
 * String checks used by the app.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True when the text is null or has no characters.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
