/*
 * Declares the keys of one report entry: a key/value pair plus category, display title and
 * description.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 小报告列表子项
 */
public class ReportInfoListItem extends EVal<ReportInfoListItem.TReportInfoListItem> {


    /**
     * The id key carries the leaf id. ReportInfoItem binds lists of these records under general
     * and focus.
     */
    public enum TReportInfoListItem {
        /**
         * leafId
         * */
        id,
        /**
         * 分类
         * */
        type,
        /**
         * key
         * */
        key,
        /**
         * value
         * */
        value,
        /**
         * 中文名字
         * */
        title,
        /**
         * 描述
         * */
        desc;
    }
}
