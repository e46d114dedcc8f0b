/*
 * Holds one wheel row's text, font size and color in its own Paint and draws that text centred
 * horizontally in a row whose vertical position comes from its index.
 */
package com.ixtetro.djx.health.view.date;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.ixtetro.djx.health.utils.CommonUtils;
import com.ixtetro.djx.health.view.DateListView;

import lib.extend.util.TextUtil;

/**
 * @ClassName     DateListItem
 *
 */

public class DateListItem {

    private int index; //自身的索引

    private int fontSize = 0;

    private String text = "";

    private int color = DateListView.DefaultColor;

    private Paint paint;

    private float x,y; //起始x，y

    private float itemWidth,itemHeight;//item的宽高

    private float textWidth,textHeight;

    private float drawX,drawY;//左下角坐标

    public DateListItem() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);

    }

    public void setWH(float w, float h) {
        itemWidth = w;
        itemHeight = h;
    }


    /**
     * @param text		显示的文本
     * @param fontSize	字号
     * @param color		字体颜色
     * @param index		真实索引
     */
    public void setData(String text, int fontSize, int color, int index) {
        // Empty text is ignored entirely, so the stored index is kept too; since text starts
        // empty, the first non-empty call always passes the change check below.
        if (TextUtil.isEmpty(text)) {
            return;
        }
        this.index = index;
        // Text metrics and draw position are recomputed only when text, size or color differ from
        // the stored values.
        if (!this.text.equals(text) || this.fontSize != fontSize || this.color != color) {
            this.text = text;
            this.fontSize = fontSize;
            this.color = color;

            paint.setTextSize(fontSize);
            paint.setColor(color);
            paint.setTypeface(Typeface.DEFAULT);

            int []wh = CommonUtils.getTxtWH(text, paint);
            textWidth = wh[0];
            textHeight = wh[1];

            float f1 = itemWidth - textWidth;//x开始位置
            // Horizontal centring, e.g. itemWidth 100 and textWidth 30 give drawX 35.
            f1 = f1/2;
            drawX = f1;

            float f2 = itemHeight - textHeight;
            f2 = f2/2;
            // The baseline is the centred text bottom shifted by index - 1 rows, e.g. itemHeight
            // 40 and textHeight 20 give 30 at index 1 and -10 at index 0, one row above the top.
            drawY = textHeight+f2 + (index - 1)*itemHeight;
        }
    }

    public void drawSelf(Canvas canvas) {
        canvas.save();
        // 绘制文字:
        canvas.drawText(text, drawX, drawY, paint);
        canvas.restore();
    }
}
