/*
 * Read-only holder for a device name and version, kept next to the full string they were reported
 * in.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

/**
 * @ClassName NameVersionBean
 * @Description 获取设备名称与版本号信息
 */
public final class NameVersionBean extends DataBeanBase {
    /**
     * Nothing here checks that name and version agree with fullString; toString quotes each string
     * and prints a null one as 'null'.
     */
    private String fullString;//完整字符串
    private String name;//设备名称
    private String version;//版本号

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getFullString() {
        return fullString;
    }

    @Override
    public String toString() {
        return "NameVersionBean{" +
                "fullString='" + fullString + '\'' +
                ", name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", commandType=" + commandType +
                '}';
    }
}
