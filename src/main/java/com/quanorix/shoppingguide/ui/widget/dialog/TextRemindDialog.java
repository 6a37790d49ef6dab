/*
 * Presents a text reminder with a title, a body and a close area from the
 * layout_wg_dialog_text_remind layout. The Builder makes the dialog and inflates its view when
 * constructed, setters keep the title, body, close listener and touch-outside flag, and create()
 * copies the texts, binds the close area and applies cancel settings. There is no confirm action;
 * the close area is the only view given a click handler.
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
import com.quanorix.shoppingguide.ui.widget.NewTextView;

/**
 * 文本提示弹层
 */

public class TextRemindDialog extends Dialog {

    public TextRemindDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context            context;
        // Without setCloseListener, the close button just closes the dialog.
        private DialogInterface.OnClickListener closeListener = DismissListener.INSTANCE;
        private View               contentView;
        private boolean            cancelOnTouchOutside = true;
        private TextRemindDialog dialog;
        private View     customView;
        /**
         * Null leaves the title text from the layout; an empty string clears it.
         */
        private String   title;
        /**
         * Written into a NewTextView, so the layout must declare that view type for the content
         * id.
         */
        private String   content;

        public Builder(Context context) {
            this.context = context;
            // instantiate the dialog with the custom Theme
            dialog = new TextRemindDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent and attached at full size before any setter, so the ids used
            // in create() are looked up within it.
            contentView = inflater.inflate(R.layout.layout_wg_dialog_text_remind, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * Called last so that the touch-outside value is the one stored at create() time; later
         * calls to setCancelOnTouchOutside apply only after another create().
         */
        private void applyDialogSettings() {
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        }

        /**
         * 关闭按钮
         */
        public Builder setCloseListener(DialogInterface.OnClickListener listener) {
            closeListener = listener;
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
         * 内容
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        /**
         * 创建普通对话框
         */
        public TextRemindDialog create() {
            // 关闭按钮
            // 点击关闭按钮回调监听
            contentView.findViewById(R.id.linear_dialog_text_remind_close).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes BUTTON_NEUTRAL; the listener is read at tap time, so
                            // setCloseListener after create() still changes what the close area
                            // does.
                            closeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
            if (customView != null) {
            }
            if (title != null) {
                // 标题
                TextView titleView = contentView.findViewById(R.id.tv_dialog_text_remind_title);
                titleView.setText(title);
            }
            if (content != null) {
                // 文本
                NewTextView textView = contentView.findViewById(R.id.tv_dialog_text_remind_content);
                textView.setText(content);
            }
            // 应用样式
            applyDialogSettings();

            return dialog;
        }
    }
}
