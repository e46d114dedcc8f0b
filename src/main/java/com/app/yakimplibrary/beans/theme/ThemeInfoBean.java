/*
 * Describes one watch theme with four short fields for screen type, size and theme id, plus an int
 * params and a string id. Unlike the other beans here, it has a setter for every field, so callers
 * can fill it one field at a time. Setters store values as given, with no range checks.
 */
package com.app.yakimplibrary.beans.theme;

import com.app.yakimplibrary.beans.DataBeanBase;

/**
 * 表盘主题详情对象
 */
public class ThemeInfoBean extends DataBeanBase {

    /**
     * A short holds -32768 to 32767, so a caller converting a larger int must cast, and the cast
     * wraps: for example, 40000 becomes -25536.
     */
    private short screenType;
    private short width;
    private short height;
    private short themeId;
    private int params;

    private String paramIdStr;

    public short getScreenType() {
        return screenType;
    }

    public void setScreenType(short screenType) {
        this.screenType = screenType;
    }

    public short getWidth() {
        return width;
    }

    public void setWidth(short width) {
        this.width = width;
    }

    public short getHeight() {
        return height;
    }

    public void setHeight(short height) {
        this.height = height;
    }

    public short getThemeId() {
        return themeId;
    }

    public void setThemeId(short themeId) {
        this.themeId = themeId;
    }

    public int getParams() {
        return params;
    }

    public void setParams(int params) {
        this.params = params;
    }


    public String getParamIdStr() {
        return paramIdStr;
    }

    public void setParamIdStr(String paramIdStr) {
        this.paramIdStr = paramIdStr;
    }

    @Override
    public String toString() {
        return "ThemeInfoBean{" +
                "screenType=" + screenType +
                ", width=" + width +
                ", height=" + height +
                ", themeId=" + themeId +
                ", params=" + params +
                ", paramIdStr='" + paramIdStr + '\'' +
                '}';
    }
}
