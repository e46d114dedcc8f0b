/*
 * ViewHolder for one form row that returns its name and display text views, arrow icon, input
 * field, picture GridView and divider by id through getView. It also keeps its own reference to
 * the convert view and overrides getConvertView to return it.
 */
package com.ixtetro.djx.health.adapter.VH;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.djx.health.R;

import lib.extend.adapter.ViewHolderEx;

/**
 * 类：FormItemVH
 * 表格元素ViewHolder
 */
public class FormItemVH extends ViewHolderEx {

    /**
     * Set in the constructor right after super, so getConvertView returns exactly the view this
     * holder was built with.
     */
    private View mConvertView;

    public FormItemVH(View convertView) {
        super(convertView);
        mConvertView = convertView ;
    }

    /**
     * Returns the stored field rather than delegating to the base class's getConvertView.
     */
    @Override
    public View getConvertView() {
        return mConvertView;
    }

    /** 获取表名文本框 **/
    public TextView getTvName(){
        return (TextView) getView(R.id.form_item_tv_name) ;
    }

    /** 获取展示文本框 **/
    public TextView getTvText() {
        return (TextView) getView(R.id.form_item_tv_text) ;
    }

    /** 获取箭头图标 **/
    public ImageView getIvArrow() {
        return (ImageView) getView(R.id.form_item_iv_arrow) ;
    }

    /** 获取编辑输入框 **/
    public EditText getEt() {
        return (EditText) getView(R.id.form_item_et) ;
    }

    /** 获取图片gridView **/
    public GridView getPicsGv(){
        // The picture grid uses the layout_pics_gv id, not the form_item_ prefix the other views
        // here share.
        return (GridView) getView(R.id.layout_pics_gv) ;
    }

    /** 获取分割线 **/
    public View getDivider(){
        // Returned as a plain View with no cast, so any widget type can serve as the divider.
        return getView(R.id.form_item_divider) ;
    }
}
