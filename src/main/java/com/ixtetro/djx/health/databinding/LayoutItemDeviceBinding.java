/*
 * Binds one device row: a LinearLayout root with a device image and text views for connection
 * status, name and unbinding. bind finds the four children by id and reuses the root as llItem
 * before calling the constructor, so llItem and getRoot return the same view. inflate is the usual
 * entry point; bind serves a tree that already exists, for example a recycled row.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

/**
 * 设备item
 */
public final class LayoutItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvUnbinding;

  private LayoutItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDevice,
      @NonNull LinearLayout llItem, @NonNull TextView tvConnectStatus,
      @NonNull TextView tvDeviceName, @NonNull TextView tvUnbinding) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.llItem = llItem;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDeviceName = tvDeviceName;
    this.tvUnbinding = tvUnbinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached and its layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the root is added by hand below, and only when the
    // flag is true.
    View root = inflater.inflate(R.layout.layout_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDeviceBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path can name the first child that came back null.
    int id;
    missingId: {
      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      // The root is this container, so no lookup is needed and this line cannot cause the
      // missing-id error.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Checked last, so tv_unbinding is reported only when the image, status and name views are
      // all present.
      id = R.id.tv_unbinding;
      TextView tvUnbinding = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbinding == null) {
        break missingId;
      }

      return new LayoutItemDeviceBinding((LinearLayout) rootView, ivDevice, llItem, tvConnectStatus,
          tvDeviceName, tvUnbinding);
    }
    // Example: a row missing tv_connect_status but holding iv_device stops at that lookup, and
    // getResourceName turns R.id.tv_connect_status into the text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
