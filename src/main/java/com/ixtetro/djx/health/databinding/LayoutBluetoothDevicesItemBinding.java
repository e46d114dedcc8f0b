/*
 * Binds one Bluetooth device row: a LinearLayout root with three text views for the device
 * address, name and rssi. inflate builds the row and hands it to bind. bind looks up each text
 * view by id and either returns a binding holding all three or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

/**
 * 蓝牙设备
 */
public final class LayoutBluetoothDevicesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceRssi;

  private LayoutBluetoothDevicesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeviceAddress, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceRssi) {
    this.rootView = rootView;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceRssi = tvDeviceRssi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBluetoothDevicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's own layout params are not resolved against any container, and
    // the row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBluetoothDevicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens in the branch below, and only when a
    // non-null parent is supplied.
    View root = inflater.inflate(R.layout.layout_bluetooth_devices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBluetoothDevicesItemBinding bind(@NonNull View rootView) {
    // Lookups run address, name, then rssi, so a row missing both the name and the rssi view
    // reports tv_device_name.
    int id;
    missingId: {
      id = R.id.tv_device_address;
      TextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_rssi;
      TextView tvDeviceRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRssi == null) {
        break missingId;
      }

      // Fails with a ClassCastException when the bound root is not a LinearLayout.
      return new LayoutBluetoothDevicesItemBinding((LinearLayout) rootView, tvDeviceAddress,
          tvDeviceName, tvDeviceRssi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
