// Stand-in (see README, "Stand-ins"): written for this project in place of code that cannot be had here.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for the pull-to-refresh library's layout (the library is not served): a FrameLayout that takes a
 * downward drag that starts while refresh is enabled and its content is at the top, and calls its listener's
 * onRefresh when the drag went past a threshold. Its touch listener sees every touch that passes through it.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private static final int REFRESH_DISTANCE_DP = 64;

    private OnRefreshListener refreshListener;
    private OnTouchListener touchListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;
    private boolean dragDecided;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return (touchListener != null && touchListener.onTouch(this, event)) || super.dispatchTouchEvent(event);
    }

    private boolean contentAtTop() {
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        return target == null || !target.canScrollVertically(-1);
    }

    /** Whether a drag is the layout's is decided once, when it first passes the touch slop. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragDecided = false;
        } else if (!dragDecided && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - downY) > touchSlop) {
            dragDecided = true;
            return refreshEnabled && event.getY() > downY && contentAtTop();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float threshold = REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density;
                if (refreshEnabled && !refreshing && event.getY() - downY > threshold && refreshListener != null) {
                    refreshing = true;
                    refreshListener.onRefresh();
                }
                return true;
            default:
                return true;
        }
    }
}
