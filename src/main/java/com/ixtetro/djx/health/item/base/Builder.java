/*
 * Creates the form item for a numeric type code: build receives the type, maps each picture type
 * to its upload item, copies the builder's saved values into it and returns it.
 */
package com.ixtetro.djx.health.item.base;

import com.ixtetro.djx.health.item.upload.BaseItemUpload;
import com.ixtetro.djx.health.item.upload.ItemPics;
import com.ixtetro.djx.health.item.upload.ItemPicsList;

import lib.extend.form.FormBuilder;

public class Builder extends FormBuilder<FormItem> {
    public Builder(int type) {
        super(type);
    }

    @Override
    protected boolean initEnable() {
        return false;
    }

    @Override
    protected FormItem build(@ItemType int type) {
        BaseItemUpload item = null;
        switch (type) {
            case ItemType.pics:
                item = new ItemPics();
                break;
            case ItemType.list_pics:
                item = new ItemPicsList();
                break;
            // Any unknown type falls back to the picture-list item, so build never returns null.
            default:
                item = new ItemPicsList();
                break;
        }

        saveItemValues(item);

        return item;
    }
}
