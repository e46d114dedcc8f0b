/*
 * Holds the root RelativeLayout of the pics-list layout together with its NoCacheGridView child.
 * Callers either inflate a fresh tree through one of the two inflate methods or hand an existing
 * tree to bind. Both paths end in bind, which verifies that the grid exists before returning.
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

import lib.extend.view.NoCacheGridView;

public final class LayoutPicsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoCacheGridView layoutPicsGv;

  private LayoutPicsListBinding(@NonNull RelativeLayout rootView,
      @NonNull NoCacheGridView layoutPicsGv) {
    this.rootView = rootView;
    this.layoutPicsGv = layoutPicsGv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.layout_pics_gv;
      NoCacheGridView layoutPicsGv = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicsGv == null) {
        break missingId;
      }

      return new LayoutPicsListBinding((RelativeLayout) rootView, layoutPicsGv);
    }
    // Reached only through the break above. id still holds the value of the failed lookup, and
    // getResourceName turns it into a readable "package:type/name" string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
