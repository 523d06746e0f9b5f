/*
 * Builds a row with an icon on a background, a title, an optional detail and three action labels
 * standing for YES, NO and NORMAL. Attributes choose which labels start visible, in any
 * combination, and the NORMAL label can take its own text. Each label click reports its ShowType
 * to the listener, and showType later narrows the row to a single label.
 */
package com.syvolin.xycolortool.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolin.xycolortool.R;

public class MyPerssionView extends LinearLayout {
    /**
     * The three per-labels are the clickable actions, and their visibility is the row's visible
     * state.
     */
    private TextView mName, mDetail, mPerYes, mPerNo, mPerNormal;

    /**
     * Names the three action labels, used both to report clicks and to choose which label showType
     * leaves visible.
     */
    public enum ShowType {
        YES,
        NO,
        NORMAL
    }

    private onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MyPerssionView(Context context) {
        super(context);
    }

    public MyPerssionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyPermissionView);
        // Defaults are the per_as image on the cbg1 background, with all three labels hidden.
        int imgId = typedArray.getResourceId(R.styleable.MyPermissionView_per_img, R.drawable.per_as);
        int imgBac = typedArray.getResourceId(R.styleable.MyPermissionView_per_img_bg, R.drawable.cbg1);
        String title = typedArray.getString(R.styleable.MyPermissionView_per_title);
        String normalName = typedArray.getString(R.styleable.MyPermissionView_per_normal);
        String detail = typedArray.getString(R.styleable.MyPermissionView_per_detail);
        boolean noIs = typedArray.getBoolean(R.styleable.MyPermissionView_per_show_no, false);
        boolean normalIs = typedArray.getBoolean(R.styleable.MyPermissionView_per_show_normal, false);
        boolean yesIs = typedArray.getBoolean(R.styleable.MyPermissionView_per_show_yes, false);
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.view_permissiong, this, true);
        ImageView mImg = view.findViewById(R.id.id_view_per_img);
        mName = view.findViewById(R.id.id_view_per_name);
        mDetail = view.findViewById(R.id.id_view_per_detail);
        mPerYes = view.findViewById(R.id.id_view_per_yes);
        mPerNo = view.findViewById(R.id.id_view_per_no);
        mPerNormal = view.findViewById(R.id.id_view_per_normal);
        // The icon is loaded through Glide while the background is set directly as a resource.
        Glide.with(context).load(imgId).into(mImg);
        mImg.setBackgroundResource(imgBac);
        if (!TextUtils.isEmpty(title)) {
            mName.setText(title);
        }
        // Only the NORMAL label's text comes from an attribute; the YES and NO labels keep the
        // layout's text.
        if (!TextUtils.isEmpty(normalName)) {
            mPerNormal.setText(normalName);
        }
        if (!TextUtils.isEmpty(detail)) {
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(detail);
        } else {
            mDetail.setVisibility(GONE);
        }
        mPerYes.setVisibility(yesIs ? VISIBLE : GONE);
        // Listeners are attached even to hidden labels, so showing one later needs no extra setup.
        mPerYes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(ShowType.YES);
                }
            }
        });
        mPerNo.setVisibility(noIs ? VISIBLE : GONE);
        mPerNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(ShowType.NO);
                }
            }
        });
        mPerNormal.setVisibility(normalIs ? VISIBLE : GONE);
        mPerNormal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(ShowType.NORMAL);
                }
            }
        });
    }

    //title
    public void setTitle(String title) {
        if (mName != null) {
            mName.setText(title);
        }
    }

    //detail
    public void setDetail(String detail) {
        // Shows the line even for an empty string, unlike the constructor, which hides it.
        if (mDetail != null) {
            mDetail.setVisibility(VISIBLE);
            mDetail.setText(detail);
        }
    }

    //next name
    public void setNorMalName(String normalName) {
        // Makes the NORMAL label visible without hiding the others, unlike showType.
        if (mPerNormal != null) {
            mPerNormal.setVisibility(VISIBLE);
            mPerNormal.setText(normalName);
        }
    }

    //show type
    public void showType(ShowType showType) {
        // Hiding all three first leaves exactly the chosen label visible, whatever the attributes
        // or earlier calls set.
        mPerYes.setVisibility(GONE);
        mPerNo.setVisibility(GONE);
        mPerNormal.setVisibility(GONE);
        switch (showType) {
            case YES:
                mPerYes.setVisibility(VISIBLE);
                break;
            case NO:
                mPerNo.setVisibility(VISIBLE);
                break;
            case NORMAL:
                mPerNormal.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Receives which label was tapped; clicks are dropped while no listener is set.
     */
    public interface onItemClickListener {
        void onItemClick(ShowType showType);
    }
}
