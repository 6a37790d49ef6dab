/*
 * Creates a reminder dialog from the layout_wg_dialog_pass_remind layout with a go action and a
 * close action. The Builder makes the dialog and its view at construction, setters record the go
 * listener, close button state and touch-outside flag, and create() binds both click areas and
 * shows or hides the close area before applying cancel settings. No texts are set in code; what
 * the dialog says comes from the layout.
 */
package com.quanorix.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1166388.R;

/**
 * 口令跳转提醒弹层
 */

public class PassRemindDialog extends Dialog {

    public PassRemindDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context            context;
        /**
         * Has no default; it is called when the go area is tapped, so it must be set before the
         * user taps.
         */
        private DialogInterface.OnClickListener goListener;
        // Without setCloseButton, the close button just closes the dialog.
        private DialogInterface.OnClickListener closeListener = DismissListener.INSTANCE;
        private View               contentView;
        /**
         * Read once in create(): true shows the close area, false sets it GONE; changing it later
         * needs another create() call.
         */
        private boolean            closeButtonVisible   = true;
        private boolean            cancelOnTouchOutside = true;
        private PassRemindDialog dialog;
        private View     customView;

        public Builder(Context context) {
            this.context = context;
            // instantiate the dialog with the custom Theme
            dialog = new PassRemindDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_pass_remind, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * Runs last in create(); setCancelable(true) keeps back-key cancel on whatever the close
         * button visibility is.
         */
        private void applyDialogSettings() {
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }

        public Builder setGoListener(DialogInterface.OnClickListener listener) {
            this.goListener = listener;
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
            // Both values are replaced together, so hiding the button also swaps out the default
            // close listener for the one passed in.
            this.closeButtonVisible = visible;
            this.closeListener = listener;
            return this;
        }

        /**
         * 创建普通对话框
         */
        public PassRemindDialog create() {
            // 立即前往
            contentView.findViewById(R.id.linear_pass_remind_dialog_go).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports BUTTON_NEUTRAL, as the close area does, so the two actions
                            // are told apart by listener, not by the which argument.
                            goListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
            // 关闭按钮
            contentView.findViewById(R.id.linear_pass_remind_dialog_close).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
            if (customView != null) {
            }
            // 关闭按钮是否显示
            contentView.findViewById(R.id.linear_pass_remind_dialog_close)
                    .setVisibility(closeButtonVisible ? View.VISIBLE : View.GONE);
            // 应用样式
            applyDialogSettings();

            return dialog;
        }
    }
}
