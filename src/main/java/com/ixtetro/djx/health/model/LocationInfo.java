/*
 * Declares the keys of a location record: coordinates, a detailed address, and name/code pairs for
 * province, continent and country.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 定位信息
 */
public class LocationInfo extends EVal<LocationInfo.TLocationInfo> {

    /**
     * The enum fixes only the key names. The value types depend on which EVal accessor reads them,
     * for example a string or a number for latitude.
     */
    public enum TLocationInfo {
        /**
         * latitude
         */
        latitude,
        /**
         * longitude
         */
        longitude,
        /**
         * 详细地址
         */
        address,
        /**
         * provinceName
         */
        provinceName,
        /**
         * provinceCode
         */
        provinceCode,
        /**
         * continent
         */
        continent,
        /**
         * continentCode
         */
        continentCode,
        /**
         * country
         */
        country,
        /**
         * countryCode
         */
        countryCode;
    }
}
