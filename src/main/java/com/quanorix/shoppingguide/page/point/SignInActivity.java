/*
 * Loads the user's points and today's sign-in state when the screen opens, and sends a sign-in
 * when the button is tapped. Both requests share the same two callbacks, so a successful reply of
 * either kind redraws the points and the state line. A reply the server marks as not ok shows its
 * message as a toast and leaves the views as they were, while a failed request shows a generic
 * network-error toast.
 */
package com.quanorix.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.model.BaseResponse;
import com.quanorix.shoppingguide.model.UserBean;
import com.quanorix.shoppingguide.net.ApiUtils;
import com.quanorix.shoppingguide.net.HttpClient;

import rx.functions.Action1;

/**
 * The daily sign-in: shows the user's points and signs in for today; the server adds points once a day.
 */
public class SignInActivity extends FragmentActivity {

    private TextView pointsText;
    private TextView stateText;

    /**
     * Shared by the info and sign requests; it reads the points and the signed flag from getData,
     * so it relies on an ok response carrying a non-null user.
     */
    private final Action1<BaseResponse<UserBean>> showUser = new Action1<BaseResponse<UserBean>>() {
        @Override
        public void call(BaseResponse<UserBean> response) {
            if (!response.isOk()) {
                Toast.makeText(SignInActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                return;
            }
            pointsText.setText(String.valueOf(response.getData().getPoints()));
            stateText.setText(response.getData().isSigned_today() ? R.string.signed_today : R.string.not_signed_today);
        }
    };

    private final Action1<Throwable> showError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            Toast.makeText(SignInActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        pointsText = findViewById(R.id.tv_sign_points);
        stateText = findViewById(R.id.tv_sign_state);
        findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign route is parsed as a user too, so the screen updates from this reply
                // without a second info request.
                HttpClient.request(HttpClient.api().getUser(ApiUtils.buildParams(ApiUtils.route("user/sign"), SignInActivity.this)),
                        showUser, showError);
            }
        });
        // Sent right after the button is wired, so the current points and state show even if the
        // user never taps.
        HttpClient.request(HttpClient.api().getUser(ApiUtils.buildParams(ApiUtils.route("user/info"), this)), showUser, showError);
    }
}
