/*
 * Binds aid-tip list rows. Each row shows a title, a subtitle and one of three index icons chosen
 * by its position. A tap on the row's view button passes that item's title and url to the listener
 * set with setListener. The listener can be set before or after rows are bound, because it is only
 * read when a tap happens.
 */
package com.ixtetro.djx.health.adapter;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.AidTipsItemVH;
import com.ixtetro.djx.health.model.AidTipsListItem;

import lib.extend.adapter.AdapterEx;

public class AidTipsAdapter extends AdapterEx<AidTipsListItem, AidTipsItemVH> {

    /**
     * Receives row taps; while it is null, taps do nothing.
     */
    private ClickListener listener;


    @Override
    public int getConvertViewResId() {
        return R.layout.layout_item_aid_tips;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void refreshView(int position, AidTipsItemVH holder) {
        AidTipsListItem item = getItem(position);
        // These empty strings are used when no item exists at this position, so recycled rows do
        // not keep old text.
        String title = "";
        String subTitle = "";
        if (item != null) {
            title = item.getString(AidTipsListItem.TAidTipsListItem.title);
            subTitle = item.getString(AidTipsListItem.TAidTipsListItem.subTitle);
        }

        // Position 0 gets icon 1 and position 1 gets icon 2. Every later row, for example position
        // 5, gets icon 3.
        switch (position) {
            case 0:
                holder.getIvIndex().setImageResource(R.mipmap.tab_health_knowledge_1);
                break;
            case 1:
                holder.getIvIndex().setImageResource(R.mipmap.tab_health_knowledge_2);
                break;
            default:
                holder.getIvIndex().setImageResource(R.mipmap.tab_health_knowledge_3);
                break;
        }

        holder.getTvTitle().setText(title);
        holder.getTvDesc().setText(subTitle);

        // The click handler is set again on every bind, so a recycled row reports the item it now
        // shows. The title and url are read when the tap happens, and nothing is sent if the item
        // or the listener is null.
        holder.getTvView().setOnClickListener(view -> {
            if (listener != null && item != null) {
                String title1 = item.getString(AidTipsListItem.TAidTipsListItem.title);
                String url = item.getString(AidTipsListItem.TAidTipsListItem.url);
                listener.OnViewClicked(title1, url);
            }
        });
    }

    public interface ClickListener {
        void OnViewClicked(String title, String url);
    }
}
