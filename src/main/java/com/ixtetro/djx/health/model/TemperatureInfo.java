/*
 * Declares the keys of one temperature reading, with filter and monitor times and a normal flag.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 温度
 */
public class TemperatureInfo extends EVal<TemperatureInfo.TTemperatureInfo> {

    /**
     * HealthInfoData and PersonalHealthData bind lists of these records under temperatureResps.
     */
    public enum TTemperatureInfo {
        /**
         * filterTime
         */
        filterTime,
        /**
         * monitorTime
         */
        monitorTime,
        /**
         * temperature
         */
        temperature,
        /**
         * normalFlag
         */
        normalFlag;
    }
}
