package com.app.yakimplibrary.impl;

import com.app.yakimplibrary.beans.DataBeanBase;
import com.app.yakimplibrary.beans.theme.EnThemeOption;

/**
 * Request and response entry points for watch theme configuration. injectData carries raw bytes
 * alongside the int parameters.
 */
interface InEnWatchThemeOption {

    void themeConfigResponse(DataBeanBase dataBeanBase);

    /**
     * @param configKey 表盘配置参数
     * @param mode 请求方式
     * @param injectData 注入数据
     * @param data 附加数据
     */
    void themeRequest(EnThemeOption configKey, EnRequestMode mode, byte[] injectData, int... data);

}
