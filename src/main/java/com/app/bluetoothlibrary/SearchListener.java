package com.app.bluetoothlibrary;

/**
 * Callbacks for a scan started through startScanBleDevice in InBzlOperations.
 */
public interface SearchListener {
    //搜索开始
    void onSearchStart();
    //设备搜索结束
    void onSearchStopped();
    //设备搜索到
    void onDeviceFounded(SearchResultBean searchResultBean);
}
