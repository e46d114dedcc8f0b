/*
 * Binds rows of the "my" list: an image from the item's pic URL, drawn with corner radius 3 and a
 * placeholder, and the item name.
 */
package com.ixtetro.djx.health.adapter;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.MyItemVH;
import com.ixtetro.djx.health.model.MyListItemInfo;

import lib.extend.adapter.AdapterEx;
import lib.extend.network.image.renderer.CornerRenderer;

public class MyItemAdapter extends AdapterEx<MyListItemInfo, MyItemVH> {

    @Override
    public int getConvertViewResId() {
        return R.layout.layout_item_my;
    }

    @Override
    protected void refreshView(int position, MyItemVH holder) {
        MyListItemInfo item = getItem(position);
        // These empty defaults are used when there is no item at this position.
        String infoName = "";
        String pic = "";
        if (item != null) {
            infoName = item.getString(MyListItemInfo.TMyListItemInfo.infoName);
            pic = item.getString(MyListItemInfo.TMyListItemInfo.pic);
            item.getString(MyListItemInfo.TMyListItemInfo.url);
        }

        holder.getImg().url(pic)
                .renderer(new CornerRenderer(3))
                .placeHolder(R.mipmap.my_identification)
                .load();
        holder.getTvName().setText(infoName);
    }
}
