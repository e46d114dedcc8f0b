/*
 * Draws a vertical timeline of health anomalies. Each row shows a time and content, with a marker
 * and connector lines. How they look depends on the row's position and on the item's end flag.
 */
package com.ixtetro.djx.health.adapter;

import android.view.View;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.HealthAbnormalItemVH;
import com.ixtetro.djx.health.model.HealthAbnormalListItem;

import lib.extend.adapter.AdapterEx;

public class HealthAbnormalItemAdapter extends AdapterEx<HealthAbnormalListItem, HealthAbnormalItemVH> {

    @Override
    public int getConvertViewResId() {
        return R.layout.layout_item_health_abnormal;
    }


    @Override
    protected void refreshView(int position, HealthAbnormalItemVH holder) {
        HealthAbnormalListItem item = getItem(position);
        String time = "";
        String content = "";
        // The first row gets a yellow circle and hides the line above it, so the timeline starts
        // there. Every other row gets a grey dot and a visible top line.
        if (position == 0) {
            holder.getIvImg().setImageResource(R.mipmap.yellow_circle);
            holder.getViewLineTop().setVisibility(View.INVISIBLE);
        } else {
            holder.getIvImg().setImageResource(R.mipmap.grey_dot);
            holder.getViewLineTop().setVisibility(View.VISIBLE);
        }
        if (item != null) {
            time = item.getString(HealthAbnormalListItem.THealthAbnormalListItem.createTime);
            content = item.getString(HealthAbnormalListItem.THealthAbnormalListItem.content);
            // An item flagged as end hides the line below it. A missing flag defaults to false, so
            // the line stays visible.
            if (item.getBoolean(HealthAbnormalListItem.THealthAbnormalListItem.end, false)) {
                holder.getViewLine().setVisibility(View.INVISIBLE);
            } else {
                holder.getViewLine().setVisibility(View.VISIBLE);
            }
        }

        holder.getTvTime().setText(time);
        holder.getTvDesc().setText(content);
    }

}
