/*
 * Assembles an update prompt from the layout_wg_dialog_update layout: a rounded app icon, a
 * scrollable message, a reminder line, an update action and an optional close action. The Builder
 * creates the dialog and inflates its view at construction, setters store styled texts, listeners
 * and flags, and create() loads the icon, binds both click areas, fills the texts, sizes the
 * message scroll area from the message length and screen height, then applies cancel settings. The
 * update listener is only set through setRemindText, together with the reminder text.
 */
package com.quanorix.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.util.common.DensityUtil;
import com.quanorix.shoppingguide.util.common.LogUtil;
import com.quanorix.shoppingguide.util.picload.PicLoadUtil;
import com.quanorix.shoppingguide.util.picload.glide.RoundCornerTransform;

/**
 * App更新弹层
 */

public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context            context;
        /**
         * Has no default; only setRemindText assigns it, so a caller that wants the update action
         * must call setRemindText, even with a null text.
         */
        private DialogInterface.OnClickListener doListener;
        // Without setCloseButton, the close button just closes the dialog.
        private DialogInterface.OnClickListener closeListener = DismissListener.INSTANCE;
        private View               contentView;
        /**
         * Its length picks the scroll area's height in create(); null skips both the text and the
         * resize.
         */
        private SpannableString    message;
        private SpannableString    remindText;
        private boolean            closeButtonVisible   = true;
        private boolean            cancelOnTouchOutside = true;
        private UpdateDialog dialog;
        private View     customView;

        public Builder(Context context) {
            this.context = context;
            // instantiate the dialog with the custom Theme
            dialog = new UpdateDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_update, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        private void applyDialogSettings() {
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }

        /**
         * 更新说明
         */
        public Builder setMessage(SpannableString message) {
            this.message = message;
            return this;
        }

        /**
         * 更新提醒
         */
        public Builder setRemindText(SpannableString remindText,DialogInterface.OnClickListener listener) {
            // A null remindText leaves the layout's reminder text in place but still installs the
            // listener.
            this.remindText = remindText;
            this.doListener = listener;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        /**
         * 关闭按钮
         *
         * @param visible  是否显示
         * @param listener 点击监听
         */
        public Builder setCloseButton(boolean visible, DialogInterface.OnClickListener listener) {
            // Both are replaced together, so hiding the close area also swaps the default close
            // listener for the one passed.
            this.closeButtonVisible = visible;
            this.closeListener = listener;
            return this;
        }

        /**
         * 创建普通对话框
         */
        public UpdateDialog create() {
            // App图标
            ImageView appIcon = contentView.findViewById(R.id.img_update_dialog_app_icon);
            // Passes 10.0 through DensityUtil.dp2px as the radius argument, with rounding on all
            // corners of the icon resource.
            PicLoadUtil.loadRoundCornerImage(context, R.mipmap.icon, 0, DensityUtil.dp2px
                    (10.0), RoundCornerTransform.CornerType.ALL, appIcon);
            // 去更新
            contentView.findViewById(R.id.linear_update_dialog_do_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports BUTTON_NEUTRAL like the close area, so the two actions are told
                    // apart by which listener fires.
                    doListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            // 关闭按钮--点击回调监听
            contentView.findViewById(R.id.linear_update_dialog_close_button).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
            if (customView != null) {
            }
            if (message != null) {
                TextView messageTextView = contentView.findViewById(R.id.tv_update_dialog_message);
                messageTextView.setText(message);
                // 动态修改ScrollView的高度
                ScrollView sclMessage = contentView.findViewById(R.id.scroll_message_base);
                int screenHeight = DensityUtil.getScreenHeight();
                LogUtil.log("UpdateCustomDialog_Builder_createUpdateDialog--screenHeight-->" + screenHeight);
                LogUtil.log("UpdateCustomDialog_Builder_createUpdateDialog--mSpannableStrMessage-->" + message.length());
                // 获取ScrollView布局管理
                RelativeLayout.LayoutParams sclParams = (RelativeLayout.LayoutParams) sclMessage.getLayoutParams();
                // Math.round here receives an already-truncated int quotient; for a 1920 px
                // screen, 100 or more characters give 1920 / 4 = 480 px, 51 to 99 give 1920 / 4.5
                // = 426.67, rounded to 427 px, and 50 or fewer give 1920 / 7 = 274 px.
                if (message.length() >= 100) {
                    sclParams.height = Math.round(screenHeight / 4);
                } else if (message.length() > 50 && message.length() <
                        100) {
                    sclParams.height = (int) Math.round(screenHeight / 4.5);
                } else {
                    sclParams.height = Math.round(screenHeight / 7);
                }
                sclMessage.setLayoutParams(sclParams);
            }
            if (remindText != null){
                TextView textView = contentView.findViewById(R.id.tv_update_info_remind);
                textView.setText(remindText);
            }
            // 关闭按钮是否显示
            if (closeButtonVisible) {
                // Visibility is set on every create() call, so a later setCloseButton takes effect
                // only after create() runs again.
                contentView.findViewById(R.id.linear_update_dialog_close_button).setVisibility(View.VISIBLE);
            } else {
                contentView.findViewById(R.id.linear_update_dialog_close_button).setVisibility(View.GONE);
            }
            // 应用样式
            applyDialogSettings();
            return dialog;
        }
    }
}
