/*
 * Binds the divider layout, exposing its RelativeLayout root and the child with id
 * form_item_divider as typed fields. Both inflate overloads build the view tree and pass it to
 * bind, which finds the child before the private constructor stores it.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class FormItemDividerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View formItemDivider;

  private FormItemDividerBinding(@NonNull RelativeLayout rootView,
      @NonNull View formItemDivider) {
    this.rootView = rootView;
    this.formItemDivider = formItemDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself rather than the parent; it is
    // then added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.form_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormItemDividerBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before the lookup so that, after a break out of this block, the code
    // below can name the view that was not found.
    missingId: {
      id = R.id.form_item_divider;
      View formItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (formItemDivider == null) {
        break missingId;
      }

      return new FormItemDividerBinding((RelativeLayout) rootView, formItemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
