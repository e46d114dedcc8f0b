/*
 * Declares the keys of a device list entry: id, type, unique device code, display name and bind
 * status.
 */
package com.ixtetro.djx.health.model;

import lib.extend.model.EVal;

/**
 * 终端设备列表子项
 */
public class DeviceListItem extends EVal<DeviceListItem.TDeviceListItem> {

    /**
     * The enum holds key names only; the EVal base stores and converts the values.
     */
    public enum TDeviceListItem {

        /**
         * id
         */
        id,
        /**
         * 设备类型
         */
        deviceType,
        /**
         * 终端设备唯一标识
         */
        deviceCode,
        /**
         * 设备名
         */
        deviceName,
        /**
         * bindStatus
         */
        bindStatus;
    }
}
