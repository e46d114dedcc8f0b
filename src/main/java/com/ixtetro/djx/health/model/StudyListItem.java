/*
 * Declares the keys of a study list entry and two string constants that give the values of its hot
 * and attribute keys.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 学习列表子项
 */
public class StudyListItem extends EVal<StudyListItem.TStudyListItem> {

    /**
     * The string form of the hot flag for a hot entry, following the hot key's 1/0 rule.
     */
    public static final String IS_HOT = "1";

    /**
     * 学习内容属性标识(3:视频)
     */
    public static final String ATTRIBUTE_VIDEO = "3";

    /**
     * The attribute key can hold several numbers, each with its own meaning, so it is separate
     * from the single hot flag.
     */
    public enum TStudyListItem {

        /**
         * id
         */
        id,
        /**
         * 类型ID
         */
        typeId,
        /**
         * 类型名称
         */
        type,
        /**
         * 标题
         */
        title,
        /**
         * 图片
         */
        pic,
        /**
         * 链接url
         */
        url,
        /**
         * 学习内容属性(数字被分割,各个数字都有着不同的意义 如:1:热点 2:推荐)
         */
        attribute,
        /**
         * 是否是热点(1:是 0:否)
         */
        hot;
    }
}
