/*
 * Common callback extended by every feature-specific response interface.
 */
package com.app.yakimplibrary;

public interface InBaseResponse {
    /**
     * 统一返回
     */
    void onSendResponse(Object data);
}
