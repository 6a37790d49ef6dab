package com.quanorix.shoppingguide.page.index.category1.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A ViewPager that pages with vertical drags: the drag's axes are swapped before the pager sees them, and
 * VerticalPageTransformer lays the pages out vertically.
 */
public class XVerticalViewPager extends ViewPager {

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    private final int touchSlop;
    private float downX;
    private float downY;

    public XVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Paging is this pager's vertical scrolling, and so is the scrolling of the page on screen. */
    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollHorizontally(direction) || pageCanScroll(direction);
    }

    private boolean pageCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            if (page.getLeft() <= getScrollX() && getScrollX() < page.getRight()) {
                return page.canScrollVertically(direction);
            }
        }
        return false;
    }

    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        event.setLocation(event.getY() / height * width, event.getX() / width * height);
        return event;
    }

    /**
     * A vertical drag that the page on screen cannot scroll any further is taken at the touch slop, before
     * the page (a ScrollView takes a drag at that slop, earlier than a pager's paging slop).
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        float dy = event.getY() - downY;
        boolean pages = event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop
                && Math.abs(dy) > Math.abs(event.getX() - downX) && !pageCanScroll(dy < 0 ? 1 : -1);
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        swapXY(event);
        return intercepted || pages;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }
}
