// Stand-in for the html-textview library (org.sufficientlysecure.htmltextview).
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // Passes no tag handler, unlike the library, which adds its own.
        setText(Html.fromHtml(html, imageGetter, null));
    }
}
