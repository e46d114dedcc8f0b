package com.norlanix.otalibrary;

/**
 * 支持的几种平台
 */
public enum EnPlatform {

    /**
     * 汇顶
     */
    HUI_DING,
    /**
     * 炬芯
     */
    JU_XIN,
    /**
     * 芙瑞昆
     */
    FURUIKUN
}
