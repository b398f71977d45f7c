/*
 * Builds a new StringJoiner from a delimiter, prefix and suffix; StringJoiner throws
 * NullPointerException if any of them is null.
 */
package app.text;

import java.util.StringJoiner;

/**
 * String joiner helper wrappers.
 */
public final class StringJoinerHelper {

    public static StringJoiner newJoiner(CharSequence delim, CharSequence prefix, CharSequence suffix) {
        return new StringJoiner(delim, prefix, suffix);
    }
}
