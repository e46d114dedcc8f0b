/*
 * Declares the keys of one year's report history: id, year, title, a count and the files.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;
import lib.extend.model.inject.BindList;

/**
 * 年历史记录
 */
public class ReportYearItem extends EVal<ReportYearItem.TReportYearItem> {

    /**
     * files is bound as a list of ReportFileItem records; number is a separate key that this enum
     * does not tie to the list length.
     */
    public enum TReportYearItem {
        /**
         * ID
         * */
        id,
        /**
         * 年份
         * */
        year,
        /**
         * 标题
         * */
        title,
        /**
         * 个数
         * */
        number,

        /**
         * 文件
         * */
        @BindList(ReportFileItem.class)
        files;
    }
}
