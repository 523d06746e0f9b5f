/*
 * Builds and shows a platform AlertDialog that reports the user's choice through a one-method
 * callback. The positive button always exists and reports true. The negative button is added only
 * when singleButton is false, so leftText is ignored in single-button mode.
 */
package com.syvolin.xycolortool.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class LayoutDialogUtil {

    //确认弹窗：左边按钮返回false，右边按钮返回true
    public static void showSureDialog(Context context, String title, String message, boolean cancelable, boolean cancelOutside, String leftText, String rightText, final OnResultClickListener listener, boolean singleButton) {
        // The listener is invoked without a null check, so callers must always pass one.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true);
                    }
                });
        if (!singleButton) {
            builder.setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(false);
                }
            });
        }
        AlertDialog dialog = builder.create();
        // Set on the built dialog because the builder only offers setCancelable; dismissing by
        // back press or outside touch calls neither listener branch.
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
    }

    public interface OnResultClickListener {
        void result(boolean b);
    }
}
