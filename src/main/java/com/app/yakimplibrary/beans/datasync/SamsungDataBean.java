package com.app.yakimplibrary.beans.datasync;

/**
 * Samsung 健康数据中的一条记录（记录总数与序号）。
 */
public class SamsungDataBean extends SamsungBase {

    @Override
    public String toString() {
        return "SamsungDataBean{" +
                "recordNum=" + recordNum +
                ", index=" + index +
                ", commandType=" + commandType +
                '}';
    }
}
