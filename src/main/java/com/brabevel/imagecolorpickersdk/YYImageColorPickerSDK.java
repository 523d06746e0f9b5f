/*
 * Singleton entry point that starts the picker activity for an image path and keeps the caller's
 * callback in a static field that the activity reads to report colors. Each call to start replaces
 * the previous callback before the activity opens.
 */
package com.brabevel.imagecolorpickersdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.text.DecimalFormat;

/**
 * 图片 取色
 */
public class YYImageColorPickerSDK {
    public static final String TAG = "YYImageColorPickerSDK";

    private static final YYImageColorPickerSDK ourInstance = new YYImageColorPickerSDK();

    public static YYImageColorPickerSDK getInstance() {
        return ourInstance;
    }

    private YYImageColorPickerSDK() {
    }

    /**
     * Static so the activity can reach it without an instance.
     */
    public static OnColorListener mOnColorListener;


    public void start(Context context, String imagePath, OnColorListener onColorListener) {
        mOnColorListener = onColorListener;
        Intent intent = new Intent(context, YYImageColorPickerActivity.class);
        intent.putExtra("imagePath", imagePath);
        if (context instanceof Application) {
            //如果是application的context， 则必须要在intent设置Intent.FLAG_ACTIVITY_NEW_TASK。      不然报错
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public interface OnColorListener {
        void result(boolean selected, String color);
    }

    public String getReadableFileSize(long size) {
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Picks the power of 1024 from the logarithm; for example 1536 gives 1.06, truncated to 1,
        // so the result is 1536/1024, formatted as "1.5 KB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }


}
