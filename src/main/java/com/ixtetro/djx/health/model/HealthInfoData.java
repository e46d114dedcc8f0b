/*
 * Declares the keys of one day's health summary. The annotated keys bind nested records: lists of
 * TemperatureInfo and HeartRateInfo, and single BloodPreInfo and BloodOxygenInfo objects.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;
import lib.extend.model.inject.BindList;
import lib.extend.model.inject.BindObj;

/**
 * 个人健康信息
 */
public class HealthInfoData extends EVal<HealthInfoData.THealthInfoData> {

    /**
     * The keys and bindings match PersonalHealthData one for one.
     */
    public enum THealthInfoData {
        /**
         * 日期
         */
        dayDate,
        /**
         * 足部护理次数
         */
        footCount,
        /**
         * 健康值（100-999）
         */
        healthStatus,
        /**
         * Binds a list, so this key may hold several temperature readings for the day.
         */
        @BindList(TemperatureInfo.class)
        temperatureResps,
        @BindList(HeartRateInfo.class)
        heartRateResps,
        /**
         * Binds a single object, not a list.
         */
        @BindObj(BloodPreInfo.class)
        bloodPreResp,
        @BindObj(BloodOxygenInfo.class)
        bloodOxygenResp;
    }
}
