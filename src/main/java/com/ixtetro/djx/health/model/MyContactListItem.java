/*
 * Declares the keys of a linked contact entry: id, contact name and contact phone.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 关联人列表子项
 */
public class MyContactListItem extends EVal<MyContactListItem.TMyContactListItem> {

    /**
     * Values are read through the EVal base class, so the key names here must match the incoming
     * data.
     */
    public enum TMyContactListItem {

        /**
         * id
         */
        id,
        /**
         * contactName
         */
        contactName,
        /**
         * contactPhone
         */
        contactPhone;
    }
}
