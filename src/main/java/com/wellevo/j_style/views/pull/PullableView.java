package com.wellevo.j_style.views.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling content of PullToRefreshLayout (content_view): it may be pulled down only while
 * scrolled to its top. The main screen loads nothing more, so it is never pulled up.
 */
public class PullableView extends ScrollView {

    public PullableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean canPullDown() {
        return getScrollY() == 0;
    }

    public boolean canPullUp() {
        return false;
    }
}
