/*
 * Each construction of the base fills the per-platform OTA implementation cache.
 */
package com.norlanix.otalibrary;

import com.norlanix.otalibrary.impl.ImplOtaCache;

public abstract class BaseOtaManager {

    protected BaseOtaManager() {
        ImplOtaCache.loadCache();
    }
}
