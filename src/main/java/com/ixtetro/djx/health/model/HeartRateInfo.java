/*
 * Declares the keys of one heart rate reading. HealthInfoData and PersonalHealthData bind lists of
 * these under heartRateResps.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 心率
 */
public class HeartRateInfo extends EVal<HeartRateInfo.THeartRateInfo> {

    /**
     * Keys only; value types come from the EVal accessor the caller uses.
     */
    public enum THeartRateInfo {

        /**
         * filterTime
         */
        filterTime,
        /**
         * monitorTime
         */
        monitorTime,
        /**
         * normalFlag
         */
        normalFlag,
        /**
         * heartRate
         */
        heartRate;
    }
}
