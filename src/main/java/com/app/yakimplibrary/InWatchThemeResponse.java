/*
 * Watch-theme callbacks for theme data and watch-face configuration results, in addition to
 * onSendResponse.
 */
package com.app.yakimplibrary;

import com.app.yakimplibrary.beans.DataBeanBase;

public interface InWatchThemeResponse extends InBaseResponse{
    void themeDataResponse(DataBeanBase dataBeanBase);

    /**
     * 手表表盘配置
     */
    void themeConfigResponse(DataBeanBase dataBeanBase);
}
