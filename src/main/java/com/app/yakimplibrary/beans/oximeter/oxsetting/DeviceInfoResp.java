/*
 * Holds the oximeter's basic device information. The mac field is kept raw and is formatted only
 * when read: getMac and toString both upper-case it and pass it through formatMac. The other
 * getters return their fields unchanged.
 */
package com.app.yakimplibrary.beans.oximeter.oxsetting;

import com.app.yakimplibrary.beans.DataBeanBase;

/**
 * 设备基本信息实体类
 */
public class DeviceInfoResp extends DataBeanBase {
    /**
     * 状态码
     */
    private int statusCode;
    /**
     * 血氧设备的mac地址, 不进行格式化处理
     */
    private String mac;
    /**
     * 版本号
     */
    private String version;
    /**
     * 血氧设备id
     */
    private short deviceId;
    /**
     * 模块实际开启的功能和该所支持功能之间的差集
     */
    private int functionDiff;
    /**
     * 模块开启的功能
     */
    private int deviceFunction;

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Inserts a colon after every odd index except the last character. For example, a1b2c3 is
     * upper-cased to A1B2C3 and gets colons after indexes 1 and 3 but not 5, giving A1:B2:C3. An
     * odd-length input such as ABC gives AB:C.
     */
    private String formatMac(String oriMAC){
        StringBuilder sb = new StringBuilder();
        for (int i =0;i<oriMAC.length(); i++){
            sb.append(oriMAC.charAt(i));
            if(i>0 && i%2 != 0 && i<oriMAC.length()-1){
                sb.append(":");
            }
        }
        return sb.toString();
    }

    public String getMac() {
        // mac must be non-null here and in toString, because toUpperCase is called on it directly.
        return formatMac(this.mac.toUpperCase());
    }

    public String getVersion() {
        return version;
    }

    public short getDeviceId() {
        return deviceId;
    }

    public int getFunctionDiff() {
        return functionDiff;
    }

    public int getDeviceFunction() {
        return deviceFunction;
    }

    @Override
    public String toString() {
        return "DeviceInfoResp{" +
                "statusCode=" + statusCode +
                ", mac='" + formatMac(this.mac.toUpperCase()) + '\'' +
                ", version='" + version + '\'' +
                ", deviceId=" + deviceId +
                ", functionDiff=" + functionDiff +
                ", deviceFunction=" + deviceFunction +
                '}';
    }
}
