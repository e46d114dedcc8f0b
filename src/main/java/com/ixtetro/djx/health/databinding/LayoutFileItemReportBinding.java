/*
 * Binds a report file row: a delete image and a NetworkImageView inside a LinearLayout root. bind
 * checks the two children by id and reuses the root itself as llItem, so the rootView and llItem
 * fields refer to the same object. A missing child ends in a NullPointerException carrying that
 * child's resource name.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

import lib.extend.network.image.NetworkImageView;

public final class LayoutFileItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final NetworkImageView ivImg;

  @NonNull
  public final LinearLayout llItem;

  private LayoutFileItemReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull NetworkImageView ivImg, @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImg = ivImg;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_file_item_report, parent, false);
    // A true flag with no parent fails in addView, because inflation was done without attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileItemReportBinding bind(@NonNull View rootView) {
    // Only iv_del and iv_img are searched, in that order, so only one of those two ids can appear
    // in the error.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      NetworkImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root view itself is the item container, so it is cast from rootView instead of being
      // searched for and can never be the id reported as missing.
      LinearLayout llItem = (LinearLayout) rootView;

      return new LayoutFileItemReportBinding((LinearLayout) rootView, ivDel, ivImg, llItem);
    }
    // Reached only after a break, with id still set to the child lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
