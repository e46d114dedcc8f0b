/*
 * Holds body composition results as ints: fat-free mass, skeletal muscle, fat mass, total body
 * water, a measurement sequence code and an impedance value.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ConTempPtSamsungBean extends DataBeanBase{

    /**
     * 去脂体重，Fat-free Mass
     */
    private int ffm;

    /**
     * 骨骼肌，Skeletal Muscle
     */
    private int smm;

    /**
     * 脂肪量，Fat mass
     */
    private int fm;

    /**
     * 身体总水量，Total Body Water
     */
    private int tbw;

    /**
     * 检测序列号
     */
    private int timCode;

    /**
     * IMP值
     */
    private int impValue;

    /**
     * The four mass and water values are returned raw with no division, so any scaling is left to
     * the caller.
     */
    public int getFfm() {
        return ffm;
    }

    public int getSmm() {
        return smm;
    }

    public int getFm() {
        return fm;
    }

    public int getTbw() {
        return tbw;
    }

    /**
     * Links the result to one measurement run, per the field's own note.
     */
    public int getTimCode() {
        return timCode;
    }

    public int getImpValue() {
        return impValue;
    }

    /**
     * Labels impValue as ImpValue in the output and ends with commandType.
     */
    @Override
    public String toString() {
        return "ConTempPtSamsungBean{" +
                "ffm=" + ffm +
                ", smm=" + smm +
                ", fm=" + fm +
                ", tbw=" + tbw +
                ", timCode=" + timCode +
                ", ImpValue=" + impValue +
                ", commandType=" + commandType +
                '}';
    }
}
