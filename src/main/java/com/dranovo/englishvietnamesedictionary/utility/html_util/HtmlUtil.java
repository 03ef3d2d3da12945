/*
 * Renders trimmed HTML into a TextView as styled text.
 */
package com.dranovo.englishvietnamesedictionary.utility.html_util;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

public class HtmlUtil {

    public static void setTextViewWithHtmlContent(TextView textView, String htmlContent) {
        // FROM_HTML_MODE_COMPACT needs API 24 (N); older releases fall back to the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(htmlContent.trim(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(htmlContent.trim()));
        }
    }

}
