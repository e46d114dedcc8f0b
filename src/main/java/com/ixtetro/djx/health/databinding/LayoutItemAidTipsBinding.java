/*
 * Binds one first-aid tip row: a RelativeLayout root holding an index image and three text views
 * for description, title and view. inflate creates the row and passes it to bind, which finds each
 * child by id in a fixed order and throws on the first one missing. The root doubles as rlItem, so
 * that field and getRoot return the same instance.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

/**
 * 急救指南item
 */
public final class LayoutItemAidTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  private LayoutItemAidTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIndex,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.rlItem = rlItem;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAidTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the row detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAidTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_aid_tips, parent, false);
    // Attaching with a null parent would throw a NullPointerException here, since attaching
    // requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAidTipsBinding bind(@NonNull View rootView) {
    // Order of checks is iv_index, tv_desc, tv_title, tv_view; with both tv_desc and tv_view
    // absent the error names tv_desc.
    int id;
    missingId: {
      id = R.id.iv_index;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      // Taken from the root rather than searched for; this step leaves id unchanged, so a later
      // failure still reports the child that was not found.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException.
      return new LayoutItemAidTipsBinding((RelativeLayout) rootView, ivIndex, rlItem, tvDesc,
          tvTitle, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
