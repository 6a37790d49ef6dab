package com.quanorix.shoppingguide.ui.widget.dialog;

import android.content.DialogInterface;

/**
 * The listener of a dialog button that only closes the dialog.
 */
public class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
