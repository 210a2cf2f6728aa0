/*
 * Colours matched keywords in a label by building a SpannableStringBuilder with
 * ForegroundColorSpan ranges and setting it as the widget text, falling back to the plain text
 * when nothing matches.
 */
package cn.zalrolix.lib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CompoundButton;
import android.widget.TextView;

public class JTextViewUtil {

    /**
     * Only the first occurrence of the whole key is coloured. Because CompoundButton extends
     * TextView, a CompoundButton argument selects this overload, which does not split the key on
     * spaces.
     */
    public static void setTextHighlightForKey(CompoundButton button, String totalText, String key, int color) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        SpannableStringBuilder textSb = new SpannableStringBuilder(totalText);
        int startIndex = totalText.indexOf(key);
        if (startIndex != -1) {
            textSb.setSpan(colorSpan, startIndex, startIndex + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            button.setText(textSb);
        } else {
            button.setText(totalText);
        }
    }


    public static void setTextHighlightForKey(TextView textView, String totalText, String key, int color) {
        SpannableStringBuilder textSb = new SpannableStringBuilder(totalText);
        // Splitting on single spaces lets "red apple" colour "red" and "apple" separately, each at
        // its first occurrence only.
        String keys[] = key.split(" ");
        boolean flag = false;
        for (String s : keys) {
            int startIndex = totalText.indexOf(s);
            if (startIndex != -1) {
                // A new span is created for each word, because setting one span object again moves
                // it instead of adding a second range.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                textSb.setSpan(colorSpan, startIndex, startIndex + s.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                flag = true;
            }
        }
        if (flag) {
            textView.setText(textSb);
        } else {
            textView.setText(totalText);
        }
    }
}
