/*
 * Inflates or wraps the pics layout and exposes its RelativeLayout root and its single
 * NoCacheGridView child as final fields. Both inflate overloads end in bind, which checks that the
 * grid is present before building the holder, so a returned binding never carries a null field.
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

public final class LayoutPicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoCacheGridView layoutPicsGv;

  private LayoutPicsBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false keeps inflation
    // itself from attaching. Attaching is done by addView just below, and a true flag with a null
    // parent ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPicsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.layout_pics_gv;
      NoCacheGridView layoutPicsGv = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicsGv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, before any
      // holder is built.
      return new LayoutPicsBinding((RelativeLayout) rootView, layoutPicsGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
