/*
 * Lists the quick actions. Each constant carries a title, a description, an icon resource, the
 * flags isAs and isVip, and an API level in AndroidOS. Every constant shown has both flags false
 * and level Build.VERSION_CODES.O. Each field has a public setter, and enum constants are single
 * shared instances, so a change made at run time applies wherever that constant is used for the
 * rest of the process.
 */
package com.syvolin.xycolortool.Enum;

import android.os.Build;

import com.syvolin.xycolortool.R;

/**
 * 识别操作的枚举值
 */

public enum ActionEnum {

    /**
     * Arguments in order: title, description, icon, isAs, isVip, AndroidOS.
     */
    Text("添加小奕配色助手", "快速弹出小奕配色助手输入框", R.drawable.text_copy, false, false, Build.VERSION_CODES.O),
    ToDo("添加待办", "快速弹出待办输入框", R.drawable.text_copy, false, false, Build.VERSION_CODES.O),
    Camera("拍照小奕配色助手", "快速拍照并插入到小奕配色助手", R.drawable.text_copy, false, false, Build.VERSION_CODES.O),
    Draw("手绘小奕配色助手", "快速手绘并插入到小奕配色助手", R.drawable.text_copy, false, false, Build.VERSION_CODES.O),

    Past("粘贴版小奕配色助手", "快速提取粘贴版内容并插入到数据", R.drawable.text_copy, false, false, Build.VERSION_CODES.O),
    /**
     * The two screenshot constants use icon_shortcut_app; every other constant uses text_copy.
     */
    SHORTCUT_FULL("全屏截图", "全屏截图并插入到小奕配色助手", R.drawable.icon_shortcut_app, false, false, Build.VERSION_CODES.O),
    SHORTCUT_RECT("区域截图", "任意区域截图并插入到小奕配色助手", R.drawable.icon_shortcut_app, false, false, Build.VERSION_CODES.O),
    OCR_FULL("识别全屏文字", "提取全屏文字并插入到小奕配色助手", R.drawable.text_copy, false, false, Build.VERSION_CODES.O),
    OCR_RECT("识别区域文字", "提取任意区域文字并插入到小奕配色助手", R.drawable.text_copy, false, false, Build.VERSION_CODES.O),

    Voice("语音小奕配色助手", "语音转文字并插入到小奕配色助手", R.drawable.text_copy, false, false, Build.VERSION_CODES.O);

    /**
     * The parameter order here fixes the meaning of each constant's arguments above.
     */
    ActionEnum(String ActionName, String ActionDetail, int ActionImg, boolean isAs, boolean isVip, int AndroidOS) {
        this.ActionName = ActionName;
        this.ActionDetail = ActionDetail;
        this.ActionImg = ActionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        this.AndroidOS = AndroidOS;
    }

    private String ActionName;
    private String ActionDetail;
    private int ActionImg;
    private boolean isAs;
    private boolean isVip;
    /**
     * Holds an Android API level taken from Build.VERSION_CODES.
     */
    private int AndroidOS;

    public String getActionName() {
        return ActionName;
    }

    /**
     * The setters change the shared constant itself, not a copy.
     */
    public void setActionName(String actionName) {
        ActionName = actionName;
    }

    public String getActionDetail() {
        return ActionDetail;
    }

    public void setActionDetail(String actionDetail) {
        ActionDetail = actionDetail;
    }

    public int getActionImg() {
        return ActionImg;
    }

    public void setActionImg(int actionImg) {
        ActionImg = actionImg;
    }

    public boolean isAs() {
        return isAs;
    }

    /**
     * Setter for isAs.
     */
    public void setAs(boolean as) {
        isAs = as;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getAndroidOS() {
        return AndroidOS;
    }

    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }
}
