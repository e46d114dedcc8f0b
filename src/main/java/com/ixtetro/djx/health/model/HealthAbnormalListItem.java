/*
 * Declares the keys of an abnormal health notification entry. The end key is set by the client to
 * mark the last item.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 健康异常通知列表子项
 */
public class HealthAbnormalListItem extends EVal<HealthAbnormalListItem.THealthAbnormalListItem> {

    /**
     * readFlag uses 0 for read and 1 for unread, the reverse of a true/false reading.
     */
    public enum THealthAbnormalListItem {
        /**
         * id
         */
        id,
        /**
         * createTime
         */
        createTime,
        /**
         * content
         */
        content,
        /**
         * readFlag ：0已读1未读
         */
        readFlag,
        /**
         * 末尾项标识(自定义)
         */
        end;
    }
}
