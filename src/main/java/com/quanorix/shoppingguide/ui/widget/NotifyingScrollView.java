/*
 * Forwards each scroll position change to one optional listener, passing itself with the new and
 * old offsets.
 */
package com.quanorix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener each time it scrolls.
 */
public class NotifyingScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private OnScrollChangedListener scrollChangedListener;

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The super call runs first, so the view's own scroll handling is done before the listener
        // reacts.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
