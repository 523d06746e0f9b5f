/*
 * Holder for one gradient entry, whose colours and tags are exposed only through getters.
 */
package com.syvolin.xycolortool.Bean;

import java.util.List;

//渐变：起止两个颜色和名字
public class LineBean {

    private List<String> colors;
    private List<String> tags;

    public List<String> getColors() {
        return colors;
    }

    public List<String> getTags() {
        return tags;
    }
}
