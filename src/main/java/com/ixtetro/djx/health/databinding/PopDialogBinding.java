/*
 * Wraps the pop-dialog layout, whose RelativeLayout root is exposed both through getRoot() and as
 * popDialogBg, with a FrameLayout child exposed as popDialogContainer. bind needs only the
 * container to be found by id. The other two references come from casting the root.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class PopDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout popDialogBg;

  @NonNull
  public final FrameLayout popDialogContainer;

  private PopDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout popDialogBg,
      @NonNull FrameLayout popDialogContainer) {
    this.rootView = rootView;
    this.popDialogBg = popDialogBg;
    this.popDialogContainer = popDialogContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. A true attachToParent attaches the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Assigned by cast, not by lookup, so it cannot trigger the missing-id path. The only id
      // that can be reported is pop_dialog_container.
      RelativeLayout popDialogBg = (RelativeLayout) rootView;

      id = R.id.pop_dialog_container;
      FrameLayout popDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (popDialogContainer == null) {
        break missingId;
      }

      return new PopDialogBinding((RelativeLayout) rootView, popDialogBg, popDialogContainer);
    }
    // id is always set here, since the sole break follows its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
