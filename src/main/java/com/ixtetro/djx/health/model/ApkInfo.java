package com.ixtetro.djx.health.model;

/**
 * 更新app的信息
 * 建议此类的变量名与逻辑层代码一致
 */
public class ApkInfo {
    /**
     * url
     */
    public String url;
    /**
     * name
     */
    public String name;
    /**
     * 是否强制
     */
    public Integer force;

    /**
     * versionCode
     */
    public Integer versionCode;
    /**
     * versionName
     */
    public String versionName;
    /**
     * 更新说明
     */
    public String description;
}
