package com.ixtetro.djx.health.view.date;

import com.ixtetro.djx.health.R;

/**
 * Positions are 0-based. DatePicker passes positions to setCurrentItem and labels come from the
 * adapter.
 */
public interface DateListAdapter {


    /**
     * Returns the number of items
     *
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * Returns the maximum length of text item The length of the text items need not be equal
     *
     * @return the maximum length of text item
     */
    public int getMaximumLength();

    /**
     * Get a Text for an item with specified id
     *
     * @param value id
     * @return the text string
     */
    String getItem(int value);

    /**
     * DatePicker uses this to turn a day number into the position for setCurrentItem.
     */
    int getIndex(int value);

    /**
     * Color constants are color resource ids, not ARGB values. New items default to size 16 and
     * SecColor.
     */
    class InfiniteItems {

        // ////////// 颜色设置 ////////////
        public static final int MainColor = R.color.set_birsday_mainitem;
        public static final int SecColor = R.color.set_birsday_secitem;
        // ///////// 字号设置 //////////
        public static final int item1FontSize = 16;// 主item字号
        public static final int item2FontSize = 16;// item字号
        public static final int item3FontSize = 16;// item字号
        public static final int item4FontSize = 16;// item字号
        public static final int item5FontSize = 16;// item字号
        public static final int item6FontSize = 16;// item字号

        public String labelname = "";// 显示名称
        public int fontSize;// 字号
        public int fontColor;

        public InfiniteItems() {
            fontSize = item2FontSize;
            fontColor = SecColor;
        }

    }

}
