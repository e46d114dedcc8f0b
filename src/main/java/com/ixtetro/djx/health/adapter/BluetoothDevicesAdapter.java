/*
 * Keeps scanned BLE devices in a list for a ListView and shows each device's name, address and
 * signal strength. addDevice adds a device only once and then re-sorts, addAllDevice replaces the
 * whole list, and clear empties it. Each of these calls notifyDataSetChanged so the list redraws.
 * Rows reuse inflated views through a holder stored in each view's tag.
 */
package com.ixtetro.djx.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.utils.androidble.model.BLEDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BluetoothDevicesAdapter extends BaseAdapter {
    private List<BLEDevice> list;
    private Context context;


    public BluetoothDevicesAdapter(Context context) {
        this.context = context;
        list = new ArrayList<BLEDevice>();
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        if (list == null) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and caches its three text views in the tag. A reused row
        // takes them back from the tag, so findViewById is not repeated.
        DeviceViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_bluetooth_devices_item, null);
            holder = new DeviceViewHolder();
            holder.tvDeviceName = (TextView) convertView.findViewById(R.id.tv_device_name);
            holder.tvDeviceAddress = (TextView) convertView.findViewById(R.id.tv_device_address);
            holder.tvDeviceRSSI = (TextView) convertView.findViewById(R.id.tv_device_rssi);
            convertView.setTag(holder);
        } else {
            holder = (DeviceViewHolder) convertView.getTag();
        }
        // A device that reports no name shows the literal text NULL.
        if (list.get(position).getBluetoothDevice().getName() == null) {
            holder.tvDeviceName.setText("NULL");
        } else {
            holder.tvDeviceName.setText(list.get(position).getBluetoothDevice().getName());
        }
        holder.tvDeviceAddress.setText(list.get(position).getBluetoothDevice().getAddress());
        // The RSSI value follows a label that ends in a full-width colon.
        holder.tvDeviceRSSI.setText("RSSI：" + list.get(position).getRSSI());
        return convertView;
    }

    public void addAllDevice(List<BLEDevice> devices) {
        if (list != null) {
            // The old entries are dropped first, so this replaces the list rather than appending
            // to it. There is no sort here, so the order follows the list passed in.
            list.clear();
            list.addAll(devices);
            notifyDataSetChanged();
        }
    }


    public void addDevice(BLEDevice device) {
        if (list == null) {
            return;
        }

        // contains relies on BLEDevice.equals, so a device that is already present is not added
        // again. The list is still re-sorted and redrawn.
        if (!list.contains(device)) {
            list.add(device);
        }
        // BLEDevice must be Comparable; the order comes from its compareTo.
        Collections.sort(list);
        notifyDataSetChanged();
    }

    public void clear() {
        if (list != null) {
            list.clear();
        }
        // Notifies even when the list is null, so the view still refreshes.
        notifyDataSetChanged();
    }


    class DeviceViewHolder {
        TextView tvDeviceName;
        TextView tvDeviceAddress;
        TextView tvDeviceRSSI;
    }
}
