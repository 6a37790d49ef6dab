/*
 * Abstract FrameLayout base for tab views that also expose a checked state through Checkable;
 * concrete subclasses must supply the Checkable methods.
 */
package com.quanorix.shoppingguide.page.index.category2.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableTabLayout extends FrameLayout implements Checkable {


    public CheckableTabLayout(Context context) {
        super(context);
    }
}
