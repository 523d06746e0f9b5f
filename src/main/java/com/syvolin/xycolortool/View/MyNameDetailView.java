/*
 * Builds a settings-style row from layout attributes: a title, an optional detail line, an
 * optional tinted image, and at the end either a switch or an optional arrow icon. With the switch
 * shown, clicks report the new checked state through onChecked; otherwise a row click goes to
 * onItemClick. The setters change text and switch state after construction and do nothing when the
 * view was made with the one-argument constructor, which inflates no layout.
 */
package com.syvolin.xycolortool.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolin.xycolortool.R;

public class MyNameDetailView extends LinearLayout {
    private TextView mName, mDetail;
    private SwitchCompat mSwitchCompat;
    /**
     * Receives either row clicks or switch changes, fixed by name_switch at construction; while
     * null, clicks change only the switch.
     */
    private onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MyNameDetailView(Context context) {
        super(context);
    }

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyNameDetailView);
        // Attribute defaults are the home_help image tinted colorAccent, no switch, no image, and
        // the trailing icon shown.
        int imgId = typedArray.getResourceId(R.styleable.MyNameDetailView_name_img, R.drawable.home_help);
        String title = typedArray.getString(R.styleable.MyNameDetailView_name_title);
        String detail = typedArray.getString(R.styleable.MyNameDetailView_name_detail);
        int imgColor = typedArray.getColor(R.styleable.MyNameDetailView_name_img_color, context.getResources().getColor(R.color.colorAccent));
        boolean hasChecked = typedArray.getBoolean(R.styleable.MyNameDetailView_name_switch, false);
        boolean hasImg = typedArray.getBoolean(R.styleable.MyNameDetailView_name_show_img, false);
        boolean hasIcon = typedArray.getBoolean(R.styleable.MyNameDetailView_name_show_enter, true);
        typedArray.recycle();
        View view = LayoutInflater.from(context).inflate(R.layout.view_name_detail, this, true);
        ImageView mImg = view.findViewById(R.id.id_img);
        mName = view.findViewById(R.id.id_name);
        mDetail = view.findViewById(R.id.id_detail);
        mSwitchCompat = view.findViewById(R.id.id_switch);
        ImageView mIcon = view.findViewById(R.id.id_enter);
        // An empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            mName.setText(title);
        }
        // An empty detail hides its line, so the row shrinks to the title alone.
        if (!TextUtils.isEmpty(detail)) {
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(detail);
        } else {
            mDetail.setVisibility(GONE);
        }
        if (hasImg) {
            mImg.setVisibility(VISIBLE);
            Glide.with(context).load(imgId).into(mImg);
            // Tints the loaded image with a single colour, colorAccent when name_img_color is not
            // set.
            mImg.setColorFilter(imgColor);
        } else {
            mImg.setVisibility(GONE);
        }
        // Switch rows hide the trailing icon whatever name_show_enter says.
        if (hasChecked) {
            mSwitchCompat.setVisibility(VISIBLE);
            mIcon.setVisibility(GONE);
            // A click on the row outside the switch flips the switch by hand and reports the new
            // state.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSwitchCompat.isChecked()) {
                        mSwitchCompat.setChecked(false);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(false);
                        }
                    } else {
                        mSwitchCompat.setChecked(true);
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(true);
                        }
                    }
                }
            });
            // A direct tap has already toggled the switch before this listener runs, so isChecked
            // is already the new state to report.
            mSwitchCompat.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSwitchCompat.isChecked()) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(true);
                        }
                    } else {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onChecked(false);
                        }
                    }
                }
            });
        } else {
            mSwitchCompat.setVisibility(GONE);
            if (hasIcon) {
                mIcon.setVisibility(VISIBLE);
            } else {
                mIcon.setVisibility(GONE);
            }
            // Plain rows pass the row view itself to onItemClick.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view);
                    }
                }
            });
        }

    }

    //设置标题
    public void setTitle(String title) {
        if (mName != null) {
            mName.setText(title);
        }
    }

    //设置内容
    public void setDetail(String detail) {
        // Shows the line even for an empty string, unlike the constructor, which hides it.
        if (mDetail != null) {
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(detail);
        }
    }

    //设置swtich状态
    public void setChecked(boolean isChecked) {
        // Changes the switch without calling onChecked, since only click listeners report state.
        if (mSwitchCompat != null) {
            mSwitchCompat.setChecked(isChecked);
        }
    }

    /**
     * Implementers supply both callbacks, but a given row only calls one of them.
     */
    public interface onItemClickListener {
        void onItemClick(View view);

        void onChecked(boolean isCheck);
    }
}
