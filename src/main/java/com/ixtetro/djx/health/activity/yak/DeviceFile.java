/*
 * Holds the connected device's name and address as a value set keyed by TDeviceFile, shared
 * through one cached instance. inst() first asks SpUser for a stored DeviceFile, falls back to a
 * new empty one, and registers the result with Notifier. The Observable update unregisters it and
 * clears the cache, so the next inst() builds it again. update(DeviceFile) merges non-empty fields
 * into the shared instance, saves through SpDevice, and on success records the update time in Sp.
 */
package com.ixtetro.djx.health.activity.yak;

import com.ixtetro.djx.health.notify.Notifier;
import com.ixtetro.djx.health.sp.Sp;
import com.ixtetro.djx.health.sp.SpUser;

import java.util.Observable;

import lib.extend.interfaces.ISingleton;
import lib.extend.model.EVal;
import lib.extend.util.TextUtil;

/**
 * 设备文件
 */
public class DeviceFile extends EVal<DeviceFile.TDeviceFile> implements ISingleton, Notifier.OnNotify {

    /**
     * Null until the first inst() call, and null again after the Observable update clears it.
     */
    private static DeviceFile mInst = null;

    /**
     * 设备信息的常量
     */
    public enum TDeviceFile {
        deviceName,
        deviceAddress,
    }

    public String getDeviceName() {
        return getString(TDeviceFile.deviceName);
    }
    public String getDeviceAddress() {
        return getString(TDeviceFile.deviceAddress);
    }

    public static DeviceFile inst() {
        if (mInst == null) {
            // The value from SpUser is used as is, and a new DeviceFile is created only when
            // SpUser returns null.
            mInst = SpUser.inst().getEV(DeviceFile.class);
            if (mInst == null) {
                mInst = new DeviceFile();
            }
            // Each newly cached instance is registered, so a clear followed by a new inst() call
            // registers the new object.
            Notifier.inst().add(mInst);
        }
        return mInst;
    }

    @Override
    public void update(Observable o, Object arg) {
        // The instance is unregistered before the cache is cleared, so Notifier does not keep the
        // instance that the next inst() replaces.
        Notifier.inst().remove(this);
        mInst = null;
    }

    /**
     * 仅仅更新非空的相关内容
     *
     * @param user 新的设备信息
     * @return 是否保存成功
     */
    public synchronized boolean update(DeviceFile user) {
        TDeviceFile[] vs = TDeviceFile.values();
        if (user != null) {
            for (int i = 0; i < vs.length; i++) {
                TDeviceFile v = vs[i];
                String nv = user.getString(v);
                // Empty values are skipped: an argument with name "Band" and an empty address
                // updates the name and keeps the stored address.
                if (TextUtil.isNotEmpty(nv)) {
                    put(v, nv);
                }
            }
        }
        // The save runs even when user is null, which writes the current values again.
        boolean suc = saveToSp();
        if (suc) {               //如果成功,则记录更新时间
            Sp.inst().save("last_user_update", System.currentTimeMillis());
        }
        return suc;
    }

    /**
     * 保存到本地
     *
     * @return 是否保存成功
     */
    public boolean saveToSp() {
        return SpDevice.inst().save(this);
    }

    @Override
    public void onNotify(int type, Object msg) {

    }


}
