/*
 * Holds one hide flag per store channel and decides whether a module is hidden for a given
 * channel. isHide compares the channel case-insensitively with five known names and reads the
 * matching flag. It hides the module only when that flag is the string "0". Any other flag value,
 * an unknown channel or an empty channel keeps the module shown.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;
import lib.extend.util.TextUtil;

/**
 * 模块隐藏信息
 */
public class ModuleHideInfo extends EVal<ModuleHideInfo.TModuleHideInfo> {

    /**
     * Each constant names both a channel and the key that holds that channel's flag.
     */
    public enum TModuleHideInfo {
        /**
         * yingyongbao
         */
        yingyongbao,
        /**
         * huawei
         */
        huawei,
        /**
         * xiaomi
         */
        xiaomi,
        /**
         * oppo
         */
        oppo,
        /**
         * vivo
         */
        vivo;
    }

    /**
     * 模块是否隐藏
     * @param channel channel
     * @return true : 隐藏模块 false : 显示模块
     */
    public boolean isHide(String channel){

        // A channel that fails this check skips every branch and reaches the final false.
        if(TextUtil.isNotEmpty2(channel)) {

            // equalsIgnoreCase lets "YINGYONGBAO" or "YingYongBao" select the same flag as
            // "yingyongbao".
            if (channel.equalsIgnoreCase("yingyongbao")) {
                // 应用宝
                String yingyongbao = this.getString(TModuleHideInfo.yingyongbao);
                // Only the exact string "0" hides the module; "1", " 0" or a missing value falls
                // through to false.
                if (TextUtil.isNotEmpty2(yingyongbao) && "0".equals(yingyongbao)) {
                    return true;
                }
            } else if (channel.equalsIgnoreCase("huawei")) {
                // 华为
                String huawei = this.getString(TModuleHideInfo.huawei);
                // Same rule as the other channels: only "0" returns true.
                if (TextUtil.isNotEmpty2(huawei) && "0".equals(huawei)) {
                    return true;
                }
            } else if (channel.equalsIgnoreCase("xiaomi")) {
                // 小米
                String xiaomi = this.getString(TModuleHideInfo.xiaomi);
                if (TextUtil.isNotEmpty2(xiaomi) && "0".equals(xiaomi)) {
                    return true;
                }
            } else if (channel.equalsIgnoreCase("oppo")) {
                // Oppo
                String oppo = this.getString(TModuleHideInfo.oppo);
                if (TextUtil.isNotEmpty2(oppo) && "0".equals(oppo)) {
                    return true;
                }
            } else if (channel.equalsIgnoreCase("vivo")) {
                // vivo
                String vivo = this.getString(TModuleHideInfo.vivo);
                if (TextUtil.isNotEmpty2(vivo) && "0".equals(vivo)) {
                    return true;
                }
            }
        }

        // Reached for unknown channels and for known channels whose flag is not "0".
        return false;
    }
}
