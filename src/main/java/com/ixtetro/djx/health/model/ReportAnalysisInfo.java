/*
 * Declares the keys of a report analysis: score, crowd, leaf count, health rating and creation
 * time.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;
import lib.extend.model.inject.BindList;

/**
 * 小报告解读
 */
public class ReportAnalysisInfo extends EVal<ReportAnalysisInfo.TReportAnalysisInfo> {


    /**
     * Only unscrambleResps is bound, as a list of ReportAbnormalListItem records; all other keys
     * hold plain values.
     */
    public enum TReportAnalysisInfo {

        /**
         * 分数
         */
        score,
        /**
         * 人群
         */
        crowd,
        /**
         * leafNum(int)
         */
        leafNum,
        /**
         * healthRating
         */
        healthRating,
        /**
         * createTime
         */
        createTime,
        /**
         * 解析
         */
        @BindList(ReportAbnormalListItem.class)
        unscrambleResps;
    }
}
