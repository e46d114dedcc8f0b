/*
 * Declares the keys of a report file: id, type, title and url.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 文件
 */
public class ReportFileItem extends EVal<ReportFileItem.TReportFileItem> {

    /**
     * ReportYearItem binds a list of these records under its files key.
     */
    public enum TReportFileItem {
        /**
         * id
         * */
        id,
        /**
         * 类型
         * */
        type,
        /**
         * 标题
         * */
        title,
        /**
         * url
         * */
        url;
    }
}
