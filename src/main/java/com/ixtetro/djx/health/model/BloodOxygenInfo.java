/*
 * Declares the keys of one blood oxygen reading. HealthInfoData and PersonalHealthData bind a
 * single instance of it under bloodOxygenResp.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 血氧
 */
public class BloodOxygenInfo extends EVal<BloodOxygenInfo.TBloodOxygenInfo> {


    public enum TBloodOxygenInfo {
        /**
         * The measured value; the enum fixes only the key name, not the type of the value.
         */
        bloodOxygen,
        /**
         * filterTime:日期
         */
        filterTime,
        /**
         * monitorTime:具体时间
         */
        monitorTime,
        /**
         * normalFlag: 0:正常 1:不正常
         */
        normalFlag;
    }
}
