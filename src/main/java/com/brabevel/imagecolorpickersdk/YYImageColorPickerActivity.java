/*
 * Full-screen activity that loads the image named by the "imagePath" extra into a
 * PickColorBitmapView and reacts to each color that view reports. Each reported color becomes the
 * current color, is shown as hex text on a swatch of that color, and is passed to the SDK's static
 * listener with selected=false. Tapping the swatch copies the current color to the clipboard. Done
 * also copies it and passes it on with selected=true, and Cancel closes the activity.
 * YYImageColorPickerSDK.start sets the listener before launching, and the null checks skip
 * forwarding when no listener is set.
 */
package com.brabevel.imagecolorpickersdk;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 颜色取色器
 */
public class YYImageColorPickerActivity extends AppCompatActivity implements View.OnClickListener {

    private PickColorBitmapView mIdImg;
    private TextView mMymarkCancel;
    private TextView mMymarkColor;
    private TextView mMymarkDone;
    private LinearLayout mMymarkBottom;
    private String mNowColor;
    private String mImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout._yy_activity_image_color_picker);
        // Views must be looked up before the result listener is attached below, since mIdImg stays
        // null until initView runs.
        initView();
        mImagePath = getIntent().getStringExtra("imagePath");
        mIdImg.setOnResultListener(new PickColorBitmapView.OnResultListener() {
            @Override
            public void result(int x, int y, String nowColor) {
                mNowColor = nowColor;
                // Red text would vanish on a pure red swatch, so white text is used for that one
                // color.
                if (nowColor.equals("FF0000")) {
                    mMymarkColor.setTextColor(Color.WHITE);
                } else {
                    mMymarkColor.setTextColor(Color.RED);
                }
                mMymarkColor.setText("#" + nowColor);
                // nowColor comes without '#', so it is prefixed here; for example "00FF00" becomes
                // "#00FF00", which parses to opaque green.
                mMymarkColor.setBackgroundColor(Color.parseColor("#" + nowColor));
                if (null != YYImageColorPickerSDK.mOnColorListener) {
                    YYImageColorPickerSDK.mOnColorListener.result(false, nowColor);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The image is decoded again each time the activity resumes. Decode failures are
            // caught and ignored, so the view is simply left without a new bitmap.
            mIdImg.setBitmap(BitmapFactory.decodeFile(mImagePath));
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the primary clipboard clip with the text as plain text; any failure is only
     * printed.
     */
    public void setCopyText(Context context, String text) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            cmb.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断手机处于横屏还是竖屏
     *
     * @param context activity上下文
     * @return true：竖屏； false：横屏
     */
    public boolean isScreenOrientationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mymark_cancel) {
            finish();
        } else if (id == R.id.mymark_color) {
            // mNowColor holds the last reported color as hex without '#'.
            setCopyText(YYImageColorPickerActivity.this, mNowColor);
            Toast.makeText(this, "已复制到剪切板！", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.mymark_done) {
            setCopyText(YYImageColorPickerActivity.this, mNowColor);
            Toast.makeText(this, "已复制到剪切板！", Toast.LENGTH_SHORT).show();
            if (null != YYImageColorPickerSDK.mOnColorListener) {
                // selected=true marks the confirmed choice, while each live pick reports false.
                YYImageColorPickerSDK.mOnColorListener.result(true, mNowColor);
            }
        }
    }

    private void initView() {
        mIdImg = findViewById(R.id.id_img);
        mMymarkCancel = findViewById(R.id.mymark_cancel);
        mMymarkColor = findViewById(R.id.mymark_color);
        mMymarkDone = findViewById(R.id.mymark_done);
        mMymarkBottom = findViewById(R.id.mymark_bottom);
        mMymarkCancel.setOnClickListener(this);
        mMymarkColor.setOnClickListener(this);
        mMymarkDone.setOnClickListener(this);
    }

    private int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the name is missing, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(id);
    }
}
