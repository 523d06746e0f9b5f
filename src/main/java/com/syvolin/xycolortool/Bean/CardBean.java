/*
 * Holder for one colour card, exposed only through getters; each tag names the colour at the same
 * index.
 */
package com.syvolin.xycolortool.Bean;

import java.util.List;

//色卡：四个颜色和各自的名字
public class CardBean {

    private List<String> colors;
    private List<String> tags;

    public List<String> getColors() {
        return colors;
    }

    public List<String> getTags() {
        return tags;
    }
}
