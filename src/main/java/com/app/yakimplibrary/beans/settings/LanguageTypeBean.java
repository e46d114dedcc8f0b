/*
 * Holds the device language reply as a function code and a language code, each returned unchanged
 * by its getter. toString adds the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class LanguageTypeBean extends DataBeanBase {
    private int functionCode;
    private int languageCode;

    public int getFunctionCode() {
        return functionCode;
    }

    public int getLanguageCode() {
        return languageCode;
    }

    @Override
    public String toString() {
        return "LanguageTypeBean{" +
                "functionCode=" + functionCode +
                ", languageCode=" + languageCode +
                ", commandType=" + commandType +
                '}';
    }
}
