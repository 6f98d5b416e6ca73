package core.common.text.util;

/**
 * String helpers used by the binder mapper's error messages.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** The text followed by the value's string form ("null" for null). */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
