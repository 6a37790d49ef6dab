package com.quanorix.shoppingguide.page.index.category1.widget.vertical;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Lays the pages of a ViewPager one below the other, so that it pages vertically.
 */
public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
