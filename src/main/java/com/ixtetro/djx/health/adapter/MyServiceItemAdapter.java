/*
 * Binds service-case rows. Each row shows the case type as its title, the report time, and a
 * status badge whose text and background come from the case status code.
 */
package com.ixtetro.djx.health.adapter;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.MyServiceItemVH;
import com.ixtetro.djx.health.model.MyServiceListItem;

import lib.extend.adapter.AdapterEx;

public class MyServiceItemAdapter extends AdapterEx<MyServiceListItem, MyServiceItemVH> {
    @Override
    public int getConvertViewResId() {
        return R.layout.layout_item_my_service;
    }

    @Override
    protected void refreshView(int position, MyServiceItemVH holder) {
        MyServiceListItem item = getItem(position);
        // These empty defaults leave the title and the time blank when there is no item.
        String title = "";
        String reportTime = "";
        String status = "";
        if (item != null) {
            title = item.getString(MyServiceListItem.TMyServiceListItem.caseType);
            reportTime = item.getString(MyServiceListItem.TMyServiceListItem.createTime);
            //01：已上报  02：发布中  03：已完成  04：已取消
            status = item.getString(MyServiceListItem.TMyServiceListItem.caseStatus);

            // Each known code chooses its own text and background. Codes 03 and 04 share the grey
            // background and differ only in their text. Any other code, for example "05", shows
            // the status_null text on grey. A switch on a String compares values with equals.
            switch (status) {
                case "01":
                    holder.getTvStatus().setText(getContext().getString(R.string.status_reported));
                    holder.getTvStatus().setBackgroundResource(R.drawable.status_bg_blue);
                    break;
                case "02":
                    holder.getTvStatus().setText(getContext().getString(R.string.status_in_progress));
                    holder.getTvStatus().setBackgroundResource(R.drawable.status_bg_green);
                    break;
                case "03":
                    holder.getTvStatus().setText(getContext().getString(R.string.status_end));
                    holder.getTvStatus().setBackgroundResource(R.drawable.status_bg_grey);
                    break;
                case "04":
                    holder.getTvStatus().setText(getContext().getString(R.string.status_canceled));
                    holder.getTvStatus().setBackgroundResource(R.drawable.status_bg_grey);
                    break;
                default:
                    holder.getTvStatus().setText(getContext().getString(R.string.status_null));
                    holder.getTvStatus().setBackgroundResource(R.drawable.status_bg_grey);
                    break;
            }

        }


        holder.getTvTitle().setText(title);
        holder.getTvReportTime().setText(reportTime);
    }
}
