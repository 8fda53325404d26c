// Stand-in for the analytics SDK's StringUtil: string truncation.
package com.talmetec.common.framework.log;

/**
 * String helpers of the analytics SDK.
 */
public final class StringUtil {
    /** The first maxLength characters of text (the whole text when shorter). */
    public static String truncate(String text, int maxLength) {
        return text.length() > maxLength ? text.substring(0, maxLength) : text;
    }
}
