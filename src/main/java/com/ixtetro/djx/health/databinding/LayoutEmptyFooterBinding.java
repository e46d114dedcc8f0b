/*
 * Binds the image and text of an empty-data footer whose root is a LinearLayout. bind finds both
 * children by id before it builds the binding, so any instance it returns holds two non-null
 * views. The inflate overloads differ only in whether a parent supplies layout params and whether
 * the root is added to it.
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
 * 空数据页脚
 */
public final class LayoutEmptyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyFooterIv;

  @NonNull
  public final TextView emptyFooterTv;

  private LayoutEmptyFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyFooterIv, @NonNull TextView emptyFooterTv) {
    this.rootView = rootView;
    this.emptyFooterIv = emptyFooterIv;
    this.emptyFooterTv = emptyFooterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_footer, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyFooterBinding bind(@NonNull View rootView) {
    // If empty_footer_iv is present but empty_footer_tv is missing, id ends up as
    // R.id.empty_footer_tv and the thrown message names that resource.
    int id;
    missingId: {
      id = R.id.empty_footer_iv;
      ImageView emptyFooterIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyFooterIv == null) {
        break missingId;
      }

      id = R.id.empty_footer_tv;
      TextView emptyFooterTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyFooterTv == null) {
        break missingId;
      }

      // The cast requires the root of the tree to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new LayoutEmptyFooterBinding((LinearLayout) rootView, emptyFooterIv, emptyFooterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
