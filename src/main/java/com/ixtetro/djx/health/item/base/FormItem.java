/*
 * Base for form rows shown through a FormItemVH. refresh copies the row's stored enable flag, hint
 * and name into whichever views the holder has. The check helpers test the stored value or data
 * list, showing a toast and returning false when it is missing. Each subclass implements check
 * with one of these helpers.
 */
package com.ixtetro.djx.health.item.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.FormItemVH;

import java.util.List;

import lib.extend.form.FormItemEx;
import lib.extend.util.UIUtil;
import lib.extend.util.res.ResLoader;

public abstract class FormItem extends FormItemEx<FormItemVH> {

    protected static final String KSplit = ",";

    @Override
    protected void refresh(FormItemVH vh) {
        boolean enable = getBoolean(TFormElem.enable);
        setEnable(vh.getTvName(), enable);
        // The text view is optional. The hint is set only when a non-empty hint is stored, so an
        // empty one leaves the layout's own hint.
        if (vh.getTvText() != null) {
            setEnable(vh.getTvText(), enable);
            if (!getString(TFormElem.hint).isEmpty())//有提示文字时
                vh.getTvText().setHint(getString(TFormElem.hint));
        }

        // A disabled row hides its arrow as GONE, so the arrow takes no space.
        setIvArrowEditable(vh.getIvArrow(), enable);

        setEnable(vh.getEt(), enable);
        setEnable(vh.getConvertView(), enable);
        setTextIfExist(vh.getTvName(), getString(TFormElem.name));
    }

    private void setEnable(View convertView, boolean enable) {
        if (convertView != null)
            convertView.setEnabled(enable);
    }

    protected void setTextIfExist(TextView tv, CharSequence text) {
        UIUtil.setTvTextIfExist(tv, text);
    }

    protected void setIvArrowEditable(ImageView ivArrow, boolean enable) {
        if (ivArrow != null)
            ivArrow.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Fails only when the value is empty and the row is visible, so a hidden empty row passes. The
     * toast is the stored toast text, or else the input prompt followed by the row name.
     */
    protected boolean checkInput() {
        String val = getString(TFormElem.val);
        if (isEmpty(val)) {
            if (getBoolean(TFormElem.visible)) {//条目可见时检测
                if (getString(TFormElem.toast).isEmpty())
                    showToast(ResLoader.getString(R.string.toast_hint_input) + getString(TFormElem.name));
                else
                    showToast(getString(TFormElem.toast));
                return false;
            }
        }
        return true;
    }

    /**
     * Passes when the data list is non-null and non-empty. Unlike checkInput, it ignores
     * visibility, so a hidden row with no pictures still fails.
     */
    protected boolean checkUpload() {
        List<String> data = getList(TFormElem.data);
        if (data != null && !data.isEmpty()) {
            return true;
        } else {
            if (getString(TFormElem.toast).isEmpty())
                showToast(ResLoader.getString(R.string.toast_hint_upload) + getString(TFormElem.name));
            else
                showToast(getString(TFormElem.toast));
            return false;
        }
    }

    /**
     * Works like checkInput but uses the select prompt and has no visibility check.
     */
    protected boolean checkSelector() {
        String val = getString(TFormElem.val);
        if (isEmpty(val)) {
            if (getString(TFormElem.toast).isEmpty())
                showToast(ResLoader.getString(R.string.toast_hint_select) + getString(TFormElem.name));
            else
                showToast(getString(TFormElem.toast));
            return false;
        }
        return true;
    }

    @Override
    public abstract boolean check();
}
