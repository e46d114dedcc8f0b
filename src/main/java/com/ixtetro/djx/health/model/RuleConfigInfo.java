package com.ixtetro.djx.health.model;

/**
 * 规则的配置信息
 * 前面数组的命名用APP,后面的命名用H5,并且按照字母的升序排列
 */
public class RuleConfigInfo {

    /**
     * appHideTitleBarH5
     */
    public String[] appHideTitleBarH5;
    /**
     * appMainPageH5
     */
    public String[] appMainPageH5;
}
