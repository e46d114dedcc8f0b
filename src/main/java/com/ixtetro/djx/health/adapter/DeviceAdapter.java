/*
 * Binds bound-device rows. Each row shows the device name, or the smart_health_watch string when
 * the name is empty. Its unbind button passes the row's device code and type to the listener.
 */
package com.ixtetro.djx.health.adapter;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.adapter.VH.DeviceItemVH;
import com.ixtetro.djx.health.model.DeviceListItem;

import lib.extend.adapter.AdapterEx;
import lib.extend.util.TextUtil;

public class DeviceAdapter extends AdapterEx<DeviceListItem, DeviceItemVH> {

    private ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getConvertViewResId() {
        return R.layout.layout_item_device;
    }

    @Override
    protected void refreshView(int position, DeviceItemVH holder) {
        DeviceListItem item = getItem(position);
        String deviceName = item.getString(DeviceListItem.TDeviceListItem.deviceName);
        // Falls back to the string resource; TextUtil.isEmpty2 decides what counts as empty.
        if (TextUtil.isEmpty2(deviceName)) {
            deviceName = getContext().getString(R.string.smart_health_watch);
        }

        holder.getTvDeviceName().setText(deviceName);
        // The handler is set again on each refresh, so a recycled row reports its current item.
        // Code and type are read at tap time, and a tap with no listener does nothing.
        holder.getTvUnbind().setOnClickListener(view -> {
            if (listener != null) {
                String deviceCode = item.getString(DeviceListItem.TDeviceListItem.deviceCode);
                String deviceType = item.getString(DeviceListItem.TDeviceListItem.deviceType);
                listener.OnUnbindClicked(deviceCode, deviceType);
            }
        });
    }

    public interface ClickListener {
        void OnUnbindClicked(String deviceCode, String deviceType);
    }
}
