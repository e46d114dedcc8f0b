/*
 * Declares the keys of a configurable list entry with a picture, name, remark, link, weight and
 * configuration state.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 列表项信息
 */
public class MyListItemInfo extends EVal<MyListItemInfo.TMyListItemInfo> {

    /**
     * The name is stored under infoName, not name, so reads must use that constant.
     */
    public enum TMyListItemInfo {

        /**
         * id
         */
        id,
        /**
         * pic
         */
        pic,
        /**
         * name
         */
        infoName,
        /**
         * remark
         */
        remark,
        /**
         * url
         */
        url,
        /**
         * weight
         */
        weight,
        /**
         * confState
         */
        confState;
    }
}
