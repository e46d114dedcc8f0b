/*
 * Declares the field keys of a tip list entry; each enum constant is one key that the EVal base
 * class uses to read and write this record.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 小艾提示列表子项
 */
public class AidTipsListItem extends EVal<AidTipsListItem.TAidTipsListItem> {

    public enum TAidTipsListItem {

        /**
         * id
         */
        id,
        /**
         * type
         */
        type,
        /**
         * 标题
         */
        title,
        /**
         * 副标题
         */
        subTitle,
        /**
         * 描述
         */
        desc,
        /**
         * 链接url
         */
        url;
    }
}
