/*
 * Entity for one saved colour that greenDAO's ColorBeanDao maps to a table row; its all-argument
 * constructor and setters let the DAO and callers build and update instances.
 */
package com.syvolin.xycolortool.Bean.SQL;

//已保存的颜色，表COLOR_BEAN的一行
public class ColorBean {

    /**
     * Numeric row key; the tests pass null when adding a new colour.
     */
    private Long id;
    /**
     * String key used by searchByID and delByID; it is separate from the numeric id, and tests set
     * it equal to the colour value.
     */
    private String colorID;
    private String colorValue;
    /**
     * Free-form text; tests store short strings such as "t" or "1".
     */
    private String time;

    public ColorBean(Long id, String colorID, String colorValue, String time) {
        this.id = id;
        this.colorID = colorID;
        this.colorValue = colorValue;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getColorID() {
        return colorID;
    }

    public void setColorID(String colorID) {
        this.colorID = colorID;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
