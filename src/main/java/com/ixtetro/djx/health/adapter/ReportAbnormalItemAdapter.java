/*
 * Binds report-anomaly rows that show each anomaly's title and detail text.
 */
package com.ixtetro.djx.health.adapter;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.ReportAbnormalItemVH;
import com.ixtetro.djx.health.model.ReportAbnormalListItem;

import lib.extend.adapter.AdapterEx;

public class ReportAbnormalItemAdapter extends AdapterEx<ReportAbnormalListItem, ReportAbnormalItemVH> {

    @Override
    public int getConvertViewResId() {
        return R.layout.layout_report_abnormal_item;
    }


    @Override
    protected void refreshView(int position, ReportAbnormalItemVH holder) {
        ReportAbnormalListItem item = getItem(position);
        // The empty defaults blank both text views when there is no item, which also clears text
        // left over from a recycled row.
        String title = "";
        String subTitle = "";
        if (item != null) {
            title = item.getString(ReportAbnormalListItem.TReportAbnormalListItem.anomalyTitle);
            subTitle = item.getString(ReportAbnormalListItem.TReportAbnormalListItem.anomalyDetail);
        }
        holder.getTvTitle().setText(title);
        holder.getTvDesc().setText(subTitle);
    }

}
