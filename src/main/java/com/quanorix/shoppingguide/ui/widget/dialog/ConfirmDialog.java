/*
 * Shows a two-button confirmation dialog built from the layout_wg_dialog_tlj layout. The Builder
 * creates the dialog and inflates its view up front, the setters only record listeners, texts and
 * the touch-outside flag, and create() copies those values onto the views and wires the buttons.
 * Main and secondary messages are hidden when left unset, while button labels keep the layout's
 * own text unless replaced. The click handlers read the listener fields at tap time, so a listener
 * set after create() still takes effect, but texts set after create() appear only if create() runs
 * again.
 */
package com.quanorix.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;

/**
 * 确认对话框
 */

public class ConfirmDialog extends Dialog {

    /**
     * theme is the style resource handed to Dialog; the Builder always passes
     * R.style.AppUpdateInfoDialog.
     */
    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * One Builder owns one dialog instance, made in its constructor, so repeated create() calls
     * return and re-bind that same dialog.
     */
    public static class Builder {

        private Context            context;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private View               contentView;
        private boolean            cancelOnTouchOutside = true;
        private ConfirmDialog dialog;
        private String   message;
        private String   subMessage;
        private String   positiveText;
        private String   negativeText;
        private View     customView;

        /**
         * Needs a Context that can supply the layout inflater service; the view is inflated with
         * no parent and attached at full width and height before any setter runs, so create() can
         * look up child views by id.
         */
        public Builder(Context context) {
            this.context = context;
            // instantiate the dialog with the custom Theme
            dialog = new ConfirmDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 确认弹层
            contentView = inflater.inflate(R.layout.layout_wg_dialog_tlj, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * Runs as the last step of create(), so the touch-outside flag is whatever the setter last
         * stored; cancelling with the back key is always on.
         */
        private void applyDialogSettings() {
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }

        public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * 提示信息
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 操作提示
         */
        public Builder setSubMessage(String subMessage) {
            this.subMessage = subMessage;
            return this;
        }

        /**
         * 确认按钮文本
         */
        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        /**
         * 取消按钮文本
         */
        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }


        /**
         * 创建普通对话框
         */
        public ConfirmDialog create() {
            // 取消按钮
            contentView.findViewById(R.id.setting_dialog_negativeButton).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both buttons pass BUTTON_NEUTRAL as the which argument, so a
                            // listener cannot tell the buttons apart by it; each button calls its
                            // own field, which must be set before the tap.
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
            // 确认按钮
            contentView.findViewById(R.id.setting_dialog_positiveButton).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
            if (customView != null) {
            }
            // A null message hides its line with GONE so it takes no space; an empty string still
            // shows the view, just with no text.
            TextView messageView = contentView.findViewById(R.id.tv_message1);
            if (message != null) {
                messageView.setVisibility(View.VISIBLE);
                // 操作提示
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
            }
            TextView subMessageView = contentView.findViewById(R.id.tv_message2);
            if (subMessage != null) {
                subMessageView.setVisibility(View.VISIBLE);
                // 操作提示
                subMessageView.setText(subMessage);
            } else {
                subMessageView.setVisibility(View.GONE);
            }

            // A null label leaves the text from the layout in place on the button.
            if (positiveText != null) {
                // 确认按钮
                Button confirmBtn = contentView
                        .findViewById(R.id.setting_dialog_positiveButton);
                confirmBtn.setText(positiveText);
            }
            if (negativeText != null) {
                // 取消按钮
                Button cancelBtn = contentView
                        .findViewById(R.id.setting_dialog_negativeButton);
                cancelBtn.setText(negativeText);
            }
            // 应用样式
            applyDialogSettings();

            return dialog;
        }
    }
}
