package com.norlanix.otalibrary;

/**
 * ota状态监听
 */
public interface InOtaStateListener {

    /**
     * ota开始
     */
    void otaStart();

    /**
     * ota结束
     */
    void otaComplete();

    /**
     * ota异常
     *
     * @param code     异常状态码
     * @param errorMsg 错误信息
     */
    void otaError(int code, String errorMsg);

    /**
     * ota进度
     *
     * @param progress 进度值，范围0-100
     */
    void otaProgress(int progress);

}
