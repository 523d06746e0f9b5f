/*
 * Shows an image fitted inside the view and lets the user pick a pixel's colour by touch. A
 * crosshair marks the picked point, and while the finger is down a round magnifier appears near
 * the top-left corner. setBitmap waits for the next layout to learn the view size, builds a fitted
 * copy and a three-times copy that backs the magnifier's shader, then reports the colour under the
 * view centre. onTouchEvent moves the picked point, re-aims the shader and reports the new colour,
 * and onDraw renders from the fields these two methods share. Colours reach the listener as
 * six-digit uppercase RGB hex strings from getColorByXY.
 */
package com.brabevel.imagecolorpickersdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

public class PickColorBitmapView extends View {
    private static final String TAG = "PickColorBitmapView";
    /**
     * Fixed centre of the magnifier on the view; with RADIUS 120 its circle spans 30 to 270 on
     * both axes.
     */
    int showCenterX=150;
    int showCenterY=150;
    /**
     * Last picked point in view coordinates; it stays set after the finger lifts, so the crosshair
     * remains on screen.
     */
    private int centerX, centerY;
    /**
     * mBitmap is the copy fitted to the view; mBitmapScale is FACTOR times larger and only feeds
     * the magnifier shader.
     */
    private Bitmap mBitmap, mBitmapScale;
    private Matrix mMatrix = new Matrix();
    private ShapeDrawable mShapeDrawable;
    /**
     * Offset of the fitted bitmap inside the view, subtracted from view coordinates to get bitmap
     * pixel coordinates.
     */
    private float mBitmapLeft, mBitmapTop;
    /**
     * onDraw shows the magnifier only while this is set.
     */
    private boolean mIsTouch;
    /**
     * Hold the view's own width and height, read once layout has run.
     */
    private int mScreenHeight, mScreenWidth;
    private OnResultListener mOnResultListener;
    private static final int RADIUS = 120;
    /**
     * Half the length of each crosshair arm, so each cross is 40 pixels wide and tall.
     */
    private int lineLength = 20;
    private Paint mLinePaint;
    private int lineColor = Color.RED;
    private static final int FACTOR=3;

    public PickColorBitmapView(Context context) {
        this(context, null);
    }

    public PickColorBitmapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The crosshair paint starts as a 3-pixel anti-aliased stroke in lineColor; setBitmap and
        // onTouchEvent may switch it to white.
        mLinePaint = new Paint();
        mLinePaint.setColor(lineColor);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(3);
        mLinePaint.setAntiAlias(true);
        //拿到宽和高
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the callback run once rather than on every
                // later layout pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mScreenWidth = getWidth();
                mScreenHeight = getHeight();
                Log.d(TAG, "mScreenHeight000=" + mScreenHeight);
            }
        });
    }

    /**
     * The initial centre colour is reported only if the listener is set before setBitmap's layout
     * callback runs.
     */
    public void setOnResultListener(OnResultListener onResultListener) {
        mOnResultListener = onResultListener;
    }

    /**
     * The real work happens on the next layout pass, because the view's width and height are
     * needed to fit the image.
     */
    public void setBitmap(final Bitmap source) {
        // A missing bitmap, such as an unreadable image path, leaves the view as it is.
        if (source == null) {
            return;
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mScreenWidth = getWidth();
                mScreenHeight = getHeight();

                Log.d(TAG, "mScreenHeight00011=" + mScreenHeight);
                //获取新的图片
                int sourceWidth = source.getWidth();
                int sourceHeight = source.getHeight();
                float scaleWidth = (mScreenWidth / (float) sourceWidth);
                float scaleHeight = (mScreenHeight / (float) sourceHeight);
                // Taking the smaller ratio fits the whole image inside the view: for a 1080x1920
                // view and a 2000x1000 source the ratios are 0.54 and 1.92, so the result is
                // 1080x540.
                float scale = scaleWidth > scaleHeight ? scaleHeight : scaleWidth;
                int newWidth = (int) (((float) sourceWidth) * scale);
                int newHeight = (int) (((float) sourceHeight) * scale);
                //设置bitmap
                mBitmap = Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
                // For that example left is 0 and top is (1920 - 540) / 2 = 690, centring the image
                // vertically.
                mBitmapLeft = (mScreenWidth - newWidth) / 2f;
                mBitmapTop = (mScreenHeight - newHeight) / 2f;
                //底图3倍 制作shader
                // The magnifier samples a FACTOR-times copy of the fitted bitmap, not of the
                // source. For example, 1080x540 becomes 3240x1620.
                mBitmapScale = Bitmap.createScaledBitmap(mBitmap, mBitmap.getWidth() * FACTOR, mBitmap.getHeight() * FACTOR, true);
                BitmapShader bitmapShader = new BitmapShader(mBitmapScale, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                mShapeDrawable = new ShapeDrawable(new OvalShape());
                mShapeDrawable.getPaint().setShader(bitmapShader);
                // A 240x240 box gives the oval its size; onTouchEvent moves it to the magnifier's
                // place around showCenterX, showCenterY.
                mShapeDrawable.setBounds(0, 0, RADIUS * 2, RADIUS * 2);
                Log.d(TAG, "mScreenHeight=" + mScreenHeight);
                // Before any touch, the picked point starts at the view centre.
                centerX = mScreenWidth / 2;
                centerY = mScreenHeight / 2;
                if (mOnResultListener != null && centerX >= mBitmapLeft && centerX <= mBitmap.getWidth() + mBitmapLeft && centerY >= mBitmapTop && centerY <= mBitmap.getHeight() + mBitmapTop) {
                    String color = getColorByXY(mBitmap, (int) (centerX - mBitmapLeft), (int) (centerY - mBitmapTop), false);
                    // A pure red pixel would hide the red crosshair, so the lines switch to white
                    // there and back to lineColor otherwise.
                    if (color.equals("FF0000")) {
                        mLinePaint.setColor(Color.WHITE);
                    } else {
                        mLinePaint.setColor(lineColor);
                    }
                    if (mOnResultListener != null) {
                        mOnResultListener.result(centerX, centerY, color);
                    }
                }
                invalidate();
            }
        });

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {

            //画底图
            canvas.drawBitmap(mBitmap, mBitmapLeft, mBitmapTop, null);
            //画底图放大镜
            if (mShapeDrawable != null) {
                // The ring and its small cross use mLinePaint too, so they turn white with the
                // main crosshair on a red pixel.
                if (mIsTouch) {
                    mShapeDrawable.draw(canvas);
                    canvas.drawCircle(showCenterX, showCenterY,RADIUS, mLinePaint);
                    canvas.drawLine(showCenterX -lineLength, showCenterY, showCenterX + lineLength, showCenterY, mLinePaint);
                    canvas.drawLine(showCenterX, showCenterY - lineLength, showCenterX, showCenterY + lineLength, mLinePaint);
                }

            }

            if (centerX >= mBitmapLeft && centerX <= mBitmap.getWidth() + mBitmapLeft &&
                    centerY >= mBitmapTop && centerY <= mBitmap.getHeight() + mBitmapTop) {
                canvas.drawLine(centerX - lineLength, centerY, centerX + lineLength, centerY, mLinePaint);
                canvas.drawLine(centerX, centerY - lineLength, centerX, centerY + lineLength, mLinePaint);
            }

        }
    }

    /**
     * Every event, ACTION_UP included, moves the picked point; any action other than down or move,
     * such as ACTION_UP or ACTION_CANCEL, hides the magnifier.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap != null) {
            centerX = (int) event.getX();
            centerY = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mIsTouch = true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mIsTouch = true;
            } else {
                mIsTouch = false;
            }
            Log.d(TAG, "mIsTouch==" + mIsTouch);
            // The right and bottom edges are left out: there the index would equal the bitmap's
            // width or height, which has no pixel.
            if (centerX >= mBitmapLeft && centerX < (mBitmap.getWidth() + mBitmapLeft) && centerY >= mBitmapTop && centerY < (mBitmap.getHeight() + mBitmapTop)) {
                if (mShapeDrawable != null) {
                    // Shifts the tripled bitmap so the touched pixel lands at RADIUS inside the
                    // drawable, its oval's centre: a touch at bitmap offset (100, 50) gives (120 -
                    // 300, 120 - 150) = (-180, -30), placing scaled pixel (300, 150) at (120,
                    // 120).
                    mMatrix.setTranslate(RADIUS - (centerX - mBitmapLeft) * FACTOR, RADIUS - (centerY - mBitmapTop) * FACTOR);
                    mShapeDrawable.getPaint().getShader().setLocalMatrix(mMatrix);
                    mShapeDrawable.setBounds(showCenterX - RADIUS, showCenterY - RADIUS, showCenterX + RADIUS, showCenterY + RADIUS);
                }
                if (mOnResultListener != null) {
                    // Passing false keeps mBitmap usable; true would recycle it after this read.
                    String color = getColorByXY(mBitmap, (int) (centerX - mBitmapLeft), (int) (centerY - mBitmapTop), false);
                    if (color.equals("FF0000")) {
                        mLinePaint.setColor(Color.WHITE);
                    }else {
                        mLinePaint.setColor(lineColor);
                    }
                    if (mOnResultListener!=null){
                        mOnResultListener.result(centerX, centerY, color);
                    }
                }
            }
            invalidate();
        }
        // Returning true even without a bitmap keeps this view receiving the rest of each gesture.
        return true;
    }

    //获取xy的rgb颜色
    public static String getColorByXY(Bitmap mSrcBitmap, int x, int y, boolean close) {
        // Returns red, green and blue as six uppercase hex digits with alpha dropped.
        if (mSrcBitmap == null) {
            return "000000";
        } else {
            try {
                // getPixel throws for a coordinate outside the bitmap; the catch turns that, and
                // any other failure, into 000000.
                int pixel = mSrcBitmap.getPixel(x, y);
                //每个颜色分量用两位十六进制表示
                String r = Integer.toHexString(Color.red(pixel));
                String g = Integer.toHexString(Color.green(pixel));
                String b = Integer.toHexString(Color.blue(pixel));
                // toHexString gives a single digit below 16, so padding keeps each part two wide:
                // red 10, green 255, blue 0 becomes 0a, ff, 00 and then 0AFF00.
                if (r.length() == 1) {
                    r = "0" + r;
                }
                if (g.length() == 1) {
                    g = "0" + g;
                }
                if (b.length() == 1) {
                    b = "0" + b;
                }
                // With close set the bitmap is recycled after reading and must not be used again;
                // both callers here pass false.
                if (close)
                    mSrcBitmap.recycle();
                return (r + g + b).toUpperCase();
            } catch (Exception er) {
                return "000000";
            }
        }
    }

    /**
     * Receives the picked point in view coordinates and its colour, from setBitmap and from each
     * touch that lands on the image.
     */
    public interface OnResultListener {
        void result(int x, int y, String color);
    }
}
