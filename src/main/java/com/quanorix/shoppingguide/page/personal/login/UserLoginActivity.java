/*
 * Logs a user in with a phone number and a code. login checks that both fields are filled, then
 * sends them on the user/login route through the same getUser call the personal tab uses. An OK
 * response hands the token and name to LoginChecker and closes the page. A refused login shows the
 * server's message and keeps the form. A network failure shows a generic error toast.
 */
package com.quanorix.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.BaseResponse;
import com.quanorix.shoppingguide.model.UserBean;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.net.HttpClient;
import com.quanorix.shoppingguide.util.common.LoginChecker;

import rx.functions.Action1;

/**
 * Logs in with a phone number and its code; the login is kept by LoginChecker.
 */
public class UserLoginActivity extends FragmentActivity {

    private EditText phoneEdit;
    private EditText codeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        phoneEdit = findViewById(R.id.et_login_phone);
        codeEdit = findViewById(R.id.et_login_code);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Both values are trimmed, so a field of only spaces counts as empty.
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            // The phone is checked first. With both fields empty the phone prompt shows, and the
            // code prompt shows only when the phone is filled.
            Toast.makeText(this, TextUtils.isEmpty(phone) ? R.string.input_phone : R.string.input_code, Toast.LENGTH_SHORT).show();
            return;
        }
        HttpClient.request(HttpClient.api().getUser(ApiUtils.buildParams(ApiUtils.route("user/login", "phone", phone, "code", code), this)),
                new Action1<BaseResponse<UserBean>>() {
                    @Override
                    public void call(BaseResponse<UserBean> response) {
                        if (response.isOk()) {
                            // The login is stored before finish, so the page underneath sees a
                            // logged-in user when it checks LoginChecker.
                            LoginChecker.login(UserLoginActivity.this, response.getData().getToken(), response.getData().getName());
                            finish();
                        } else {
                            // The activity stays open with its input, so the user can correct it
                            // and try again.
                            Toast.makeText(UserLoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Shown for any failed request. The form stays as entered.
                        Toast.makeText(UserLoginActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
