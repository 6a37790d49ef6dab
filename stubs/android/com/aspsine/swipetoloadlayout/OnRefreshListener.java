package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the pull-to-refresh library's listener (the library is not served): called when a pull
 * asks for a refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
