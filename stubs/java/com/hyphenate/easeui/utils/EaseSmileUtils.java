// Stand-in for EaseUI's EaseSmileUtils (the library is not served here).
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Turns text into a Spannable for display. The stand-in has no emoticon images, so no smiley code
 * is replaced: the text is shown as typed.
 */
public class EaseSmileUtils {
    private EaseSmileUtils() {
    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
