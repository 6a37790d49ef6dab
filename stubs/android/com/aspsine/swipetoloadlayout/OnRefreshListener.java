// Stand-in (see README, "Stand-ins"): written for this project in place of code that cannot be had here.
package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the pull-to-refresh library's listener (the library is not served): called when a pull
 * asks for a refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
