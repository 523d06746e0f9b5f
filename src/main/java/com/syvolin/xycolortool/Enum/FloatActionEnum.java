/*
 * Names the five floating-ball gestures: a tap, and swipes left, right, up and down. Each has a
 * label, an icon resource and a detail string, and every detail string starts empty. The setters
 * change the shared enum constant for the whole process.
 */
package com.syvolin.xycolortool.Enum;

import com.syvolin.xycolortool.R;

/**
 * 点击小球或者滑动小球消息
 */

public enum FloatActionEnum {

    click("点击", R.drawable.click, ""),
    left("左滑", R.drawable.left, ""),
    right("右滑", R.drawable.right, ""),
    up("上滑", R.drawable.up, ""),
    /**
     * All five constants pass an empty actionDetail.
     */
    down("下滑", R.drawable.down, "");

    /**
     * Arguments in order: label, icon, detail.
     */
    FloatActionEnum(String actionName, int img, String actionDetail) {
        this.actionName = actionName;
        this.img = img;
        this.actionDetail = actionDetail;
    }

    private String actionName;
    private int img;
    private String actionDetail;

    public String getActionName() {
        return actionName;
    }

    /**
     * Like every setter here, this changes the constant for every user of it.
     */
    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getActionDetail() {
        return actionDetail;
    }

    public void setActionDetail(String actionDetail) {
        this.actionDetail = actionDetail;
    }
}
