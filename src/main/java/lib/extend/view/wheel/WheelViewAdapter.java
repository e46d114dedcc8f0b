package lib.extend.view.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel items adapter
 */
public interface WheelViewAdapter {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * 获取元素
     *
     * @param index       元素的索引
     * @param convertView 复用view
     * @param parent      父容器
     * @return 包含元素的view
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取空元素
     *
     * @param convertView 复用view
     * @param parent      父容器
     * @return 空元素view
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册一个数据更改的观察者
     *
     * @param observer 观察者
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册数据更改时通知的观察器
     *
     * @param observer 移除的观察者
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
