/*
 * Inflates a title row whose text, text colour and line colour come from layout attributes;
 * setTitle changes the text afterwards.
 */
package com.syvolin.xycolortool.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolin.xycolortool.R;

public class MyTitleView extends LinearLayout {
    private TextView mTitle;
    private View mLine;

    public MyTitleView(Context context) {
        super(context);
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The defaults are black text and a colorAccent line.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleView);
        String title = typedArray.getString(R.styleable.MyTitleView_line_title);
        int textColor = typedArray.getColor(R.styleable.MyTitleView_line_text_color, Color.BLACK);
        int lineColor = typedArray.getColor(R.styleable.MyTitleView_line_color, context.getResources().getColor(R.color.colorAccent));
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.view_line_title, this, true);
        mTitle = view.findViewById(R.id.id_ll_title);
        mLine = view.findViewById(R.id.id_ll_view);
        mLine.setBackgroundColor(lineColor);
        mTitle.setTextColor(textColor);
        // A missing line_title attribute yields null here, which TextView shows as empty text.
        mTitle.setText(title);
    }

    //设置标题
    public void setTitle(String title) {
        // The check covers a view built with the one-argument constructor, which inflates nothing
        // and leaves mTitle null.
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }
}
