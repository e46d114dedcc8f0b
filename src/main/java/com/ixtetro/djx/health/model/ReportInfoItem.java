/*
 * Groups report entries into two lists, general and focus, each bound to ReportInfoListItem
 * records.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;
import lib.extend.model.inject.BindList;

/**
 * 小报告
 */
public class ReportInfoItem extends EVal<ReportInfoItem.TReportInfoListItem> {


    /**
     * This enum shares its name with the one in ReportInfoListItem, but it is a separate nested
     * type.
     */
    public enum TReportInfoListItem {
        /**
         * 总体表现
         * */
        @BindList(ReportInfoListItem.class)
        general,
        /**
         * 定期关注
         * */
        @BindList(ReportInfoListItem.class)
        focus;
    }
}
