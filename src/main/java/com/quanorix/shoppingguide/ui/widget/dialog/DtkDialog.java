/*
 * Builds a titled confirmation dialog from the layout_wg_dialog_dtk layout, following the same
 * flow as the other builders here: the constructor creates the dialog and inflates its view,
 * setters store values, and create() applies them to the views, wires the two buttons and sets the
 * cancel flags. Unlike ConfirmDialog, a null title or message does not hide its view; the text
 * placed by the layout stays. Click handlers read the listener fields at tap time, while texts are
 * copied only when create() runs.
 */
package com.quanorix.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166388.R;

/**
 * 带标题的确认弹层
 */

public class DtkDialog extends Dialog {

    public DtkDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each Builder holds a single DtkDialog created in its constructor; calling create() twice
     * returns that same instance with its handlers and texts set again.
     */
    public static class Builder {

        private Context            context;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private View               contentView;
        private boolean            cancelOnTouchOutside = true;
        private DtkDialog dialog;
        private String   title;
        private String   message;
        private String   positiveText;
        private String   negativeText;
        private View     customView;

        public Builder(Context context) {
            this.context = context;
            // instantiate the dialog with the custom Theme
            dialog = new DtkDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, then attached at match-parent size, so the ids looked up
            // in create() resolve against this view.
            contentView = inflater.inflate(R.layout.layout_wg_dialog_dtk, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * Called at the end of create(); it sets the inflated view as content again and applies
         * the touch-outside flag stored by the setter, with cancel by back key left on.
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
         * 标题
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 操作提示
         */
        public Builder setMessage(String message) {
            this.message = message;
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
        public DtkDialog create() {
            // 取消按钮
            contentView.findViewById(R.id.btn_dtk_dialog_negative).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The negative button reports BUTTON_NEUTRAL, the same value as the
                            // positive one, so callers rely on which listener fires rather than
                            // the which argument; the listener has to be set before the tap.
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
            // 确认按钮
            contentView.findViewById(R.id.btn_dtk_dialog_positive).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
            if (customView != null) {
            }
            // A null title skips this block, so the title view keeps whatever text the layout
            // gives it.
            if (title != null) {
                // 标题
                TextView textTitle = contentView.findViewById(R.id.tv_dtk_dialog_title);
                textTitle.setText(title);
            }
            if (message != null) {
                // 操作提示
                TextView textMessage = contentView.findViewById(R.id.tv_dtk_message);
                textMessage.setText(message);
            }

            // The buttons are read as TextView, so the layout may use any TextView subclass,
            // Button included, for them.
            if (positiveText != null) {
                // 确认按钮
                TextView confirmBtn = contentView
                        .findViewById(R.id.btn_dtk_dialog_positive);
                confirmBtn.setText(positiveText);
            }
            if (negativeText != null) {
                // 取消按钮
                TextView cancelBtn = contentView
                        .findViewById(R.id.btn_dtk_dialog_negative);
                cancelBtn.setText(negativeText);
            }
            // 应用样式
            applyDialogSettings();

            return dialog;
        }
    }
}
