/*
 * A static map from platform to one implementation instance, filled by loadCache and read by
 * OtaManager.getImplOta.
 */
package com.norlanix.otalibrary.impl;

import com.norlanix.otalibrary.EnPlatform;

import java.util.Hashtable;

public class ImplOtaCache {

    private static Hashtable<EnPlatform, ImplOtaBase> implOtaBaseHashtable = new Hashtable<>();

    /**
     * Each call builds new instances and replaces the previous ones for all three platforms.
     */
    public static void loadCache() {

        implOtaBaseHashtable.put(EnPlatform.HUI_DING, new ImplHuiDing());

        implOtaBaseHashtable.put(EnPlatform.JU_XIN, new ImplJuXin());

        implOtaBaseHashtable.put(EnPlatform.FURUIKUN, new ImplFuRuiKun());

    }

    public static ImplOtaBase getImplOta(EnPlatform platform) {
        return implOtaBaseHashtable.get(platform);
    }
}
