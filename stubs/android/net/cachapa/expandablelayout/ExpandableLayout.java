// Stands in for net.cachapa.expandablelayout.ExpandableLayout (the ExpandableLayout library, which
// no registry here serves): only the members the app calls. A FrameLayout that starts collapsed
// and that toggle() shows (expanded) or hides (collapsed, gone), without animation.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The el_expanded attribute is ignored here, so a layout always starts collapsed; the
        // library reads it from attrs.
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggle() {
        expanded = !expanded;
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
