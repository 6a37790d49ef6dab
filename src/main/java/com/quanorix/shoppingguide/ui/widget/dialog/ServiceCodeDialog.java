/*
 * Displays an image loaded from a URL, with a close area and a save area, using the
 * layout_wg_dialog_service_code layout. The Builder creates the dialog and inflates its view up
 * front; setters record the URL, the two listeners and the touch-outside flag, and create() binds
 * the click areas, starts the image load and applies cancel settings. Listeners are read from the
 * fields on each tap, so a later setter still changes what a tap does.
 */
package com.quanorix.shoppingguide.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app1166388.R;
import com.quanorix.shoppingguide.util.picload.PicLoadUtil;

/**
 * 客服二维码提示框
 */

public class ServiceCodeDialog extends Dialog {

    public ServiceCodeDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context            context;
        // Without setCloseListener, the close button just closes the dialog.
        private DialogInterface.OnClickListener closeListener = DismissListener.INSTANCE;
        /**
         * Has no default, unlike closeListener; set it through setSaveListener before the save
         * area can be tapped.
         */
        private DialogInterface.OnClickListener saveListener;
        private View               contentView;
        private boolean            cancelOnTouchOutside = true;
        private ServiceCodeDialog dialog;
        /**
         * Only used inside create(); a null URL skips the load and leaves the image view as the
         * layout sets it.
         */
        private String   imageUrl;
        private View     customView;

        /**
         * The inflated view is attached at full size here, so create() finds the buttons and image
         * by id within it.
         */
        public Builder(Context context) {
            this.context = context;
            // instantiate the dialog with the custom Theme
            dialog = new ServiceCodeDialog(context, R.style.AppUpdateInfoDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.layout_wg_dialog_service_code, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /**
         * Last step of create(): reapplies the view as content, keeps back-key cancel on and uses
         * the stored touch-outside flag.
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
         * 图片链接
         */
        public Builder setImageUrl(String url) {
            imageUrl = url;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        /**
         * 创建普通对话框
         */
        public ServiceCodeDialog create() {
            // 关闭按钮
            // 点击关闭按钮回调监听
            contentView.findViewById(R.id.linear_contact_close_btn).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both buttons report BUTTON_NEUTRAL, so each button has its own
                            // listener. The dialog is not dismissed here; the listener has to do that.
                            closeListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });
            // 保存二维码
            contentView.findViewById(R.id.linear_contact_save_wx_code).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                }
            });
            if (customView != null) {
            }
            // The load is started each time create() runs with a URL set; PicLoadUtil gets the
            // Builder's context and the target view.
            if (imageUrl != null) {
                // 二维码
                ImageView codeView = contentView.findViewById(R.id.img_contact_wx_code);
                PicLoadUtil.loadImage(context, imageUrl, codeView);
            }
            // 应用样式
            applyDialogSettings();

            return dialog;
        }

        /**
         * 保存二维码
         */
        public Builder setSaveListener(DialogInterface.OnClickListener listener) {
            // Can be called before or after create(), since the save click reads this field only
            // when tapped.
            saveListener = listener;
            return this;
        }
    }
}
