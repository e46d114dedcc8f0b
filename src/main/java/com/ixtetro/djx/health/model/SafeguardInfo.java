/*
 * Declares the keys of a care service record: identity name, user name, end time and a period.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 看护服务
 */
public class SafeguardInfo extends EVal<SafeguardInfo.TSafeguardInfo> {

    /**
     * The unit of period comes from periodType, where 1 means month and 2 means year.
     */
    public enum TSafeguardInfo {
        /**
         * identityName
         */
        identityName,
        /**
         * userName
         */
        userName,
        /**
         * endTime
         */
        endTime,
        /**
         * period
         */
        period,
        /**
         * 周期类型(1:月 2:年)
         */
        periodType;
    }

}
