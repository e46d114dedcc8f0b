/*
 * A lazily created singleton that hands out the cached OTA implementation for a platform after
 * attaching the caller's state listener. Building the singleton loads the implementation cache
 * through the base constructor.
 */
package com.norlanix.otalibrary;

import com.norlanix.otalibrary.impl.ImplFuRuiKun;
import com.norlanix.otalibrary.impl.ImplHuiDing;
import com.norlanix.otalibrary.impl.ImplJuXin;
import com.norlanix.otalibrary.impl.ImplOtaBase;
import com.norlanix.otalibrary.impl.ImplOtaCache;

public class OtaManager extends BaseOtaManager {

    private static OtaManager otaManager;

    private OtaManager() {
    }

    public static OtaManager getInstance() {
        if (otaManager == null) {
            otaManager = new OtaManager();
        }
        return otaManager;
    }

    /**
     * 获取平台对应实现类
     *
     * @param listener 状态监听
     * @return ota实现类
     */
    public ImplOtaBase getOtaImpl(EnPlatform platform, InOtaStateListener listener) {
        // Each case casts the cached instance to its platform class and returns it with the
        // listener already set. A null platform throws NullPointerException from the switch
        // itself.
        switch (platform) {
            case HUI_DING:

                return ((ImplHuiDing) ImplOtaCache.getImplOta(platform)).setInOtaStateListener(listener);

            case JU_XIN:

                return ((ImplJuXin) ImplOtaCache.getImplOta(platform)).setInOtaStateListener(listener);

            case FURUIKUN:
                return ((ImplFuRuiKun) ImplOtaCache.getImplOta(platform)).setInOtaStateListener(listener);

        }
        return null;
    }
}
