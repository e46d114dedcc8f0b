/*
 * Carries a camera command from the device: a function code and the chosen photo option, both kept
 * as raw ints.
 */
package com.app.yakimplibrary.beans.control;

import com.app.yakimplibrary.beans.DataBeanBase;

public class ConTakePictureBean extends DataBeanBase{

    /**
     * 功能码
     */
    private int functionCode;


    /**
     * 拍照功能选择
     */
    private int optionCode;


    public int getFunctionCode() {
        return functionCode;
    }

    public int getOptionCode() {
        return optionCode;
    }

    /**
     * Prints both codes without the inherited commandType, so two beans with equal codes log the
     * same.
     */
    @Override
    public String toString() {
        return "ConTakePictureBean{" +
                "functionCode=" + functionCode +
                ", optionCode=" + optionCode +
                '}';
    }
}
