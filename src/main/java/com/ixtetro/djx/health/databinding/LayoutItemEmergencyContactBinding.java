/*
 * Binds one emergency contact row: a LinearLayout root with text views for delete, name and phone.
 * inflate builds the row and calls bind, which resolves the three children by id in that order. It
 * either returns a complete binding or throws a NullPointerException naming the first id it could
 * not find.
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
 * 紧急联系人
 */
public final class LayoutItemEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private LayoutItemEmergencyContactBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDel,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params; the caller places it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_emergency_contact, parent, false);
    // The flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEmergencyContactBinding bind(@NonNull View rootView) {
    // Set before each lookup; if tv_del is found but tv_name is not, it still equals R.id.tv_name
    // when control leaves the block.
    int id;
    missingId: {
      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Throws a ClassCastException when the root is not a LinearLayout.
      return new LayoutItemEmergencyContactBinding((LinearLayout) rootView, tvDel, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
