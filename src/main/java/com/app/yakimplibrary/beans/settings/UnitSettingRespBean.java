/*
 * Read-only holder of a unit setting as two raw byte codes, each with a text description, printed
 * with the inherited commandType.
 */
package com.app.yakimplibrary.beans.settings;

import com.app.yakimplibrary.beans.DataBeanBase;

public class UnitSettingRespBean extends DataBeanBase {
    /**
     * The byte codes and their description strings are separate fields; nothing here derives one
     * from the other, so they can disagree, and the getters return the bytes signed.
     */
    private byte unitType;//计量类型
    private byte unitValue;//计量值
    private String unitTypeStr;//计量类型描述
    private String unitValueStr;//计量值描述

    public String getUnitTypeStr() {
        return unitTypeStr;
    }

    public String getUnitValueStr() {
        return unitValueStr;
    }

    public byte getUnitType() {
        return unitType;
    }

    public byte getUnitValue() {
        return unitValue;
    }

    @Override
    public String toString() {
        return "UnitSettingRespBean{" +
                "unitType=" + unitType +
                ", unitValue=" + unitValue +
                ", unitTypeStr='" + unitTypeStr + '\'' +
                ", unitValueStr='" + unitValueStr + '\'' +
                ", commandType=" + commandType +
                '}';
    }
}
