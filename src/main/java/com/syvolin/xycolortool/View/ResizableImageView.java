package com.syvolin.xycolortool.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width comes from the spec and height follows the drawable's aspect ratio; the height spec is
     * ignored. For example, width 1081 with a 400x300 drawable gives 1081*300/400 = 810.75, which
     * rounds up to 811. A drawable with no intrinsic size is measured as usual.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable f = getDrawable();

        if (f != null && f.getIntrinsicWidth() > 0 && f.getIntrinsicHeight() > 0) {
            int widthSpec = View.MeasureSpec.getSize(widthMeasureSpec);
            // Scale height by the same factor as the width
            int height = (int) Math.ceil((float) widthSpec * (float) f.getIntrinsicHeight() / (float) f.getIntrinsicWidth());
            setMeasuredDimension(widthSpec, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
