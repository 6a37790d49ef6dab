// Stand-in (see README, "Stand-ins"): written for this project in place of code that cannot be had here.
package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the banner library's click listener (the library is not served).
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
