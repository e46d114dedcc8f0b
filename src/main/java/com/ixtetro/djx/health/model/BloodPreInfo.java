/*
 * Declares the keys of one blood pressure reading, with high and low values, times and a normal
 * flag.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 血压
 */
public class BloodPreInfo extends EVal<BloodPreInfo.TBloodPreInfo> {


    /**
     * HealthInfoData and PersonalHealthData each bind one instance of this record under
     * bloodPreResp.
     */
    public enum TBloodPreInfo {

        /**
         * filterTime
         */
        filterTime,
        /**
         * monitorTime
         */
        monitorTime,
        /**
         * 高压
         */
        bloodPreHigh,
        /**
         * 低压
         */
        bloodPreLow,
        /**
         * flag
         */
        normalFlag;
    }
}
