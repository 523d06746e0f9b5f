/*
 * EventBus event that ColorBeanSqlUtil writes post; the flag has no getter.
 */
package com.syvolin.xycolortool.Bean;

//数据库变化后刷新列表的事件
public class FreshData {

    private boolean fresh;

    public FreshData(boolean fresh) {
        this.fresh = fresh;
    }
}
