/*
 * Holds the health-detection versus anti-lost reply: a byte type and value, an open flag, and
 * description and status texts. Each text is kept in two forms, des/desEn and
 * statusStr/statusStrEn.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class HealthVsLostRespBean extends DataBeanBase {
    /**
     * type and value are bytes, so their getters return only -128 to 127.
     */
    private byte type;
    private byte value;
    private boolean open;
    private String des;
    private String desEn;
    private String statusStr;
    private String statusStrEn;

    public String getDesEn() {
        return desEn;
    }

    public String getStatusStrEn() {
        return statusStrEn;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public byte getType() {
        return type;
    }

    public byte getValue() {
        return value;
    }

    public boolean isOpen() {
        return open;
    }

    public String getDes() {
        return des;
    }

    @Override
    public String toString() {
        // Prints only des and statusStr, leaving desEn and statusStrEn out of the log text.
        return "HealthVsLostRespBean{" +
                "type=" + type +
                ", value=" + value +
                ", open=" + open +
                ", des='" + des + '\'' +
                ", statusStr='" + statusStr + '\'' +
                ", commandType=" + commandType +
                '}';
    }
}
