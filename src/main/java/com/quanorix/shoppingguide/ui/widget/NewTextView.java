package com.quanorix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the remind dialog's content.
 */
public class NewTextView extends TextView {

    public NewTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
