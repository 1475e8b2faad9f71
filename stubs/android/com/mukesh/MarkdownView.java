// Stands in for com.mukesh.MarkdownView (the MarkdownView library, served only by JitPack): a
// TextView that shows the text given to setMarkDownText as it is, without rendering the Markdown.
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Extends TextView here; the library's MarkdownView is a WebView.
 */
public class MarkdownView extends TextView {

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarkDownText(String markdownText) {
        setText(markdownText);
    }
}
