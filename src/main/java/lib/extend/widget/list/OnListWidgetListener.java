/*
 * Declares the contract for a list widget over elements of type T, with no implementation of its
 * own. It combines four kinds of members: operations that read and change the data set (getData,
 * setData, addItem, addAll, remove, getCount, getItem), queries that map positions to visible
 * child views, factory methods for the adapter, header, footer and empty views, and click and
 * scroll callbacks. The adapter from createAdapter and getAdapter uses the same type T as the data
 * methods, so one implementation ties the data set to its adapter.
 */
package lib.extend.widget.list;

import android.view.View;

import java.util.List;

import lib.extend.adapter.interfaces.IAdapter;
import lib.extend.adapter.interfaces.OnAdapterClickListener;
import lib.extend.ex.TitleBarEx;
import lib.extend.widget.list.mix.MixOnScrollListener;

/**
 * Hooks such as createHeaderView, createEmptyView, onItemClick and onDataSetChanged are declared
 * next to the data methods, so each implementer must supply both. Because getItemRealPosition and
 * getHeaderViewPosition are declared separately from getItem, a list position and a data index are
 * not assumed to be equal.
 */
public interface OnListWidgetListener<T> {

    /** 返回数据 **/
    List<T> getData();

    /** 添加元素 **/
    void addItem(T t);

    /** 添加元素 **/
    void addItem(int index, T t);

    /** 添加元素 **/
    void addAll(List<T> contents);

    /** 添加元素 **/
    void addAll(int index, List<T> contents);

    /** 移除元素 **/
    void remove(int index);

    /** 移除元素 **/
    void remove(T object);

    /** 移除元素 **/
    void removeAll();

    /** 返回数据源集合的数目。 **/
    int getCount();

    /** 数据是否为空 **/
    boolean isEmpty();

    /** 返回位置的数据。 **/
    T getItem(int location);

    /** 获取数据集的第一个可见项目的位置 **/
    int getFirstVisiblePosition();

    /** 获取给定索引的列表项视图 **/
    View getChildAt(int index);

    /** 刷新 **/
    void invalidate();

    /** 扩展API：头部View的位置 **/
    int getHeaderViewPosition();

    /** 扩展API：列表ID **/
    int getListViewResId();

    /** 扩展API：列表最后一个 Item 位置 **/
    int getLastItemPosition();

    /** 扩展API：获取Item 真实的位置 **/
    int getItemRealPosition(int position);

    /** 扩展API：设置数据  **/
    void setData(List<T> data);

    /** 扩展API：空元素 - 布局 **/
    View createEmptyView();

    /** 扩展API：空元素 - 布局 - 添加 **/
    void addEmptyViewIfNoNull();

    /** 扩展API：是否延迟添加空元素布局 **/
    boolean needDelayAddEmptyView();

    /** 扩展API：头部 **/
    void showHeaderView();

    /** 扩展API：头部 **/
    void hideHeaderView();

    /** 扩展API：尾部 **/
    void showFooterView();

    /** 扩展API：尾部 **/
    void hideFooterView();

    /** 扩展API：设置分割线的高度 **/
    void setDividerHeight(final int dpValue);

    /** 扩展API：创建头部布局 **/
    View createHeaderView();

    /** 扩展API：创建底部布局 **/
    View createFooterView();

    /** 扩展API：头部元素点击 **/
    void onHeaderClick(View v);

    /** 扩展API：尾部元素点击 **/
    void onFooterClick(View v);

    /** 扩展API：数据更改(完成) **/
    void onDataSetChanged();

    /** 扩展API：是否开启长点击 **/
    boolean enableLongClick();

    /** 扩展API：长点击 **/
    void onItemLongClick(View view, int position);

    /** 扩展API：点击 **/
    void onItemClick(View view, int position);

    /** 扩展API：滑动到指定位置 **/
    void setSelection(int position);

    /** 扩展API：滚动时标题栏自动透明化控件 **/
    void setTitleBarAutoAlphaByScroll(int titleAlpha, TitleBarEx titleBarEx);

    /** 扩展API：创建Adapter **/
    IAdapter<T> createAdapter();

    /** 扩展API - 平滑滚动到指定位置 **/
    void smoothScrollToPosition(int position);

    /** 扩展API：设置滚动监听器 **/
    void setOnScrollListener(final MixOnScrollListener onScrollListener);

    /** 扩展API：设置适配器点击监听器 **/
    void setOnAdapterClickListener(final OnAdapterClickListener adapterClickListener);

    /** 扩展API：获取适配器 **/
    IAdapter<T> getAdapter();
}
