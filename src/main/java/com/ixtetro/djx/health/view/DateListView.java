package com.ixtetro.djx.health.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ixtetro.djx.health.view.date.DateListAdapter;
import com.ixtetro.djx.health.view.date.DateListChangedListener;
import com.ixtetro.djx.health.view.date.DateListViewItems;

/**
 * 滚轮选择控件：显示VISIBLE_ITEMS行，中间一行为当前项，上下拖动切换
 */
public class DateListView extends View {

    /**
     * 文本未设置前的默认颜色
     */
    public static int DefaultColor = Color.BLACK;

    /**
     * 可见行数，中间一行为选中项
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * 绘制用的行：可见行上下各多一行，拖动时露出
     */
    private static final int SLOT_COUNT = VISIBLE_ITEMS + 2;
    private static final int CENTER_SLOT = VISIBLE_ITEMS / 2 + 1;

    private DateListAdapter adapter;
    private boolean isCyclic;
    private int currentItem;
    private DateListChangedListener changingListener;

    private DateListViewItems items;
    private float itemHeight;
    private final Paint linePaint = new Paint();

    private float scrollingOffset;
    private float lastTouchY;
    private int itemOnDown;

    public DateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(getResources().getColor(DateListAdapter.InfiniteItems.MainColor));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
    }

    public void setAdapter(DateListAdapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // 新数据项变少时，当前项落在最后一项
        if (currentItem >= count) {
            currentItem = Math.max(count - 1, 0);
        }
        invalidate();
    }

    public DateListAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void setChangingListeners(DateListChangedListener listener) {
        changingListener = listener;
    }

    /**
     * 选中第index项(从0开始)，选中项改变时通知监听器
     */
    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            index = (index % count + count) % count;
        }
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            if (changingListener != null) {
                changingListener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    /**
     * 第index项的显示文本；循环模式下超出范围的位置按循环取值，否则为空串
     */
    public String getTextItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return "";
        }
        if (isCyclic) {
            index = (index % count + count) % count;
        } else if (index < 0 || index >= count) {
            return "";
        }
        return adapter.getItem(index);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemHeight = (float) h / VISIBLE_ITEMS;
        items = new DateListViewItems(SLOT_COUNT, w, itemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items == null || adapter == null) {
            return;
        }
        int mainColor = getResources().getColor(DateListAdapter.InfiniteItems.MainColor);
        int secColor = getResources().getColor(DateListAdapter.InfiniteItems.SecColor);
        int mainSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                DateListAdapter.InfiniteItems.item1FontSize, getResources().getDisplayMetrics());
        int secSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                DateListAdapter.InfiniteItems.item2FontSize, getResources().getDisplayMetrics());
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            String text = getTextItem(currentItem + slot - CENTER_SLOT);
            // 空文本不会替换行中原有的文本，用空格清空
            if (text == null || text.isEmpty()) {
                text = " ";
            }
            boolean center = slot == CENTER_SLOT;
            items.setData(slot, text, center ? mainSize : secSize, center ? mainColor : secColor);
        }
        canvas.save();
        canvas.translate(0, scrollingOffset);
        items.drawSelf(canvas);
        canvas.restore();
        // 选中行的上下分隔线
        float top = itemHeight * (CENTER_SLOT - 1);
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchY = event.getY();
                itemOnDown = currentItem;
                break;
            case MotionEvent.ACTION_MOVE:
                scrollingOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                scrollRows();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 停在最近的一行
                if (scrollingOffset > itemHeight / 2) {
                    moveBy(-1);
                } else if (scrollingOffset < -itemHeight / 2) {
                    moveBy(1);
                }
                // 拖动结束后才通知监听器
                int newItem = currentItem;
                currentItem = itemOnDown;
                setCurrentItem(newItem);
                break;
        }
        return true;
    }

    /**
     * 拖过整行时移动当前项：向下拖显示前一项，向上拖显示后一项
     */
    private void scrollRows() {
        while (scrollingOffset >= itemHeight && moveBy(-1)) {
            scrollingOffset -= itemHeight;
        }
        while (scrollingOffset <= -itemHeight && moveBy(1)) {
            scrollingOffset += itemHeight;
        }
        int count = adapter.getItemsCount();
        // 非循环模式下到头后不再拖动
        if (!isCyclic && ((currentItem == 0 && scrollingOffset > 0)
                || (currentItem == count - 1 && scrollingOffset < 0))) {
            scrollingOffset = 0;
        }
    }

    /**
     * 拖动中移动当前项(不通知监听器)，到头且不循环时返回false
     */
    private boolean moveBy(int delta) {
        int count = adapter.getItemsCount();
        int index = currentItem + delta;
        if (index < 0 || index >= count) {
            if (!isCyclic || count == 0) {
                return false;
            }
            index = (index % count + count) % count;
        }
        currentItem = index;
        return true;
    }
}
