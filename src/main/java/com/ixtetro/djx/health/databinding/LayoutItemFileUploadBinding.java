/*
 * Binds an upload thumbnail item: a RelativeLayout root with a delete image and a Fresco
 * SimpleDraweeView for the picture. bind finds both children by id before constructing the binding
 * and throws a NullPointerException naming the first one that is absent. inflate wraps that lookup
 * around a fresh inflation of the item layout.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtetro.djx.health.R;

/**
 * 上传item
 */
public final class LayoutItemFileUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final SimpleDraweeView ivImg;

  private LayoutItemFileUploadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull SimpleDraweeView ivImg) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_file_upload, parent, false);
    // Needs a non-null parent whenever the flag is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFileUploadBinding bind(@NonNull View rootView) {
    // With iv_del present and iv_img absent, id ends as R.id.iv_img and that name goes into the
    // exception message.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      SimpleDraweeView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException.
      return new LayoutItemFileUploadBinding((RelativeLayout) rootView, ivDel, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
