/*
 * Declares the keys of one abnormal finding in a report: id, title and detail.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 报告异常列表子项
 */
public class ReportAbnormalListItem extends EVal<ReportAbnormalListItem.TReportAbnormalListItem> {

    /**
     * ReportAnalysisInfo binds a list of these records under unscrambleResps.
     */
    public enum TReportAbnormalListItem {
        /**
         * id
         */
        id,
        /**
         * 异常标题
         */
        anomalyTitle,
        /**
         * 异常详情
         */
        anomalyDetail;
    }
}
