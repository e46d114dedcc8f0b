package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 个人服务列表子项
 */
public class MyServiceListItem extends EVal<MyServiceListItem.TMyServiceListItem> {

    /**
     * Keys for one personal service case, read through the inherited EVal accessors.
     */
    public enum TMyServiceListItem {

        /**
         * id
         */
        id,
        /**
         * 服务类型(1: 预约挂号 2:远程会诊)
         */
        caseType,
        /**
         * 状态(1: 预约中 2:跟进中 3: 已完成)
         */
        caseStatus,
        /**
         * createTime
         */
        createTime;
    }
}
