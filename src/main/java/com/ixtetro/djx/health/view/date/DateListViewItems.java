/*
 * Owns a fixed array of row items sized at construction, gives each the shared width and height,
 * and routes per-row data and drawing to them.
 */
package com.ixtetro.djx.health.view.date;

import android.graphics.Canvas;

/**
 * @ClassName     DateListViewItems
 *
 */
public class DateListViewItems {

    private int count;

    private DateListItem []list;

    private float itemWidth,itemHeight;//item的宽高

    /**
     * Leaves the array null; a count of 0 keeps every loop and drawSelf from touching it.
     */
    private DateListViewItems() {
        this.count = 0;
    }

    public DateListViewItems(int count,float itemWidth,float itemHeight) {
        this.count = count;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        list = new DateListItem[count];
        for (int i = 0; i < count; i++) {
            DateListItem item = new DateListItem();
            item.setWH(itemWidth,itemHeight);
            list[i] = item;
        }
    }

    public void setItemWH(float w, float h) {
        for (int i = 0; i < count; i++) {
            list[i].setWH(w,h);
        }
        itemWidth = w;
        itemHeight = h;
    }

    public void setData(int index,String text, int fontSize, int color) {
        // Indexes outside 0..count-1 are dropped silently; the array position is also passed as
        // the row index that sets vertical placement.
        if (index < 0 || index >= count) {
            return;
        }
        list[index].setData(text, fontSize, color, index);
    }

    public void drawSelf(Canvas canvas) {
        canvas.save();
        if (count==0) {
            canvas.restore();
            return;
        }
        for (int i = 0; i < count; i++) {
            list[i].drawSelf(canvas);
        }
        canvas.restore();
    }
}
