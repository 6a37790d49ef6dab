/*
 * Shows a logout button only while a login token is stored, and on a tap asks for confirmation in
 * a dialog before clearing the stored login and closing the screen. The button's visibility is
 * decided once in onCreate, so a login or logout elsewhere while this screen stays open is not
 * reflected until it is created again.
 */
package com.quanorix.shoppingguide.page.personal.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.ui.widget.dialog.DismissListener;
import com.quanorix.shoppingguide.ui.widget.dialog.DtkDialog;
import com.quanorix.shoppingguide.util.common.LoginChecker;

/**
 * The user's settings: log out, after a confirm.
 */
public class UserSettingNewActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        View logout = findViewById(R.id.btn_setting_logout);
        // GONE rather than INVISIBLE, so the hidden button takes no room in the layout when no one
        // is logged in.
        logout.setVisibility(LoginChecker.isLoggedIn(this) ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogout();
            }
        });
    }

    private void confirmLogout() {
        new DtkDialog.Builder(this)
                .setMessage(getString(R.string.logout_confirm))
                .setNegativeListener(DismissListener.INSTANCE)
                .setPositiveListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the activity finishes, and logout clears
                        // every key in the login preferences, the user name as well as the token.
                        dialog.dismiss();
                        LoginChecker.logout(UserSettingNewActivity.this);
                        finish();
                    }
                })
                .create().show();
    }
}
