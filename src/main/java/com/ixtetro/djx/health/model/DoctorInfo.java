/*
 * Declares the keys of a doctor record: relation code, user code, name and phone number.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 医生信息
 */
public class DoctorInfo extends EVal<DoctorInfo.TDoctorInfo> {

    /**
     * All four keys identify or contact the same doctor entry.
     */
    public enum TDoctorInfo {

        /**
         * 关联关系唯一编码
         */
        aiCode,
        /**
         * 医生用户编码
         */
        userCode,
        /**
         * 医生姓名
         */
        userName,
        /**
         * 医生电话号码
         */
        userPhone;
    }
}
