/*
 * Binds report rows with a title and a description, and picks the row background from the item's
 * type.
 */
package com.ixtetro.djx.health.adapter;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.ReportItemVH;
import com.ixtetro.djx.health.model.ReportInfoListItem;

import lib.extend.adapter.AdapterEx;

public class ReportItemAdapter extends AdapterEx<ReportInfoListItem, ReportItemVH> {

    @Override
    public int getConvertViewResId() {
        return R.layout.layout_item_report;
    }


    @Override
    protected void refreshView(int position, ReportItemVH holder) {
        ReportInfoListItem item = getItem(position);
        String title = "";
        String desc = "";
        String type = "";
        if (item != null) {
            title = item.getString(ReportInfoListItem.TReportInfoListItem.title);
            desc = item.getString(ReportInfoListItem.TReportInfoListItem.desc);
            type = item.getString(ReportInfoListItem.TReportInfoListItem.type);
        }

        // Only type "1" gets the e5efef background; any other value, including null or the empty
        // default, gets fff7ef. The null check comes first so equals is never called on null.
        if (type != null && type.equals("1")) {
            holder.getItem().setBackgroundResource(R.drawable.round_corner_bg_e5efef);
        } else {
            holder.getItem().setBackgroundResource(R.drawable.round_corner_bg_fff7ef);
        }

        holder.getTvTitle().setText(title);
        holder.getTvDesc().setText(desc);
    }

}
