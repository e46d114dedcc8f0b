/*
 * Binds the layout R.layout.activity_update_dialog, whose LinearLayout root holds a title, a
 * content text, left and right text views and a NetworkImageView. inflate produces the tree, and
 * bind resolves the five ids in order, returning a binding only when every one is present. The
 * root's LinearLayout type carries through the constructor, the field and getRoot.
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

import lib.extend.network.image.NetworkImageView;

public final class ActivityUpdateDialogBinding implements ViewBinding {

  @NonNull
  public final TextView dialogNewVersionTvContent;

  @NonNull
  public final TextView dialogNewVersionTvLeft;

  @NonNull
  public final TextView dialogNewVersionTvRight;

  @NonNull
  public final TextView dialogNewVersionTvTitle;

  /**
   * The lookup only requires that the view under networkImageView be of this type from
   * lib.extend.network.image; nothing else about it is used here.
   */
  @NonNull
  public final NetworkImageView networkImageView;

  private ActivityUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogNewVersionTvContent, @NonNull TextView dialogNewVersionTvLeft,
      @NonNull TextView dialogNewVersionTvRight, @NonNull TextView dialogNewVersionTvTitle,
      @NonNull NetworkImageView networkImageView) {
    this.rootView = rootView;
    this.dialogNewVersionTvContent = dialogNewVersionTvContent;
    this.dialogNewVersionTvLeft = dialogNewVersionTvLeft;
    this.dialogNewVersionTvRight = dialogNewVersionTvRight;
    this.dialogNewVersionTvTitle = dialogNewVersionTvTitle;
    this.networkImageView = networkImageView;
  }

  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Callers get the LinearLayout type directly and need no cast to use LinearLayout methods on
    // the root.
    return rootView;
  }

  @NonNull
  public static ActivityUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout parameters for the root from its layout_
    // attributes; with null there is no parent to build them from.
    View root = inflater.inflate(R.layout.activity_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId:
    {
      // The four dialog_new_version ids are checked before networkImageView, so when several views
      // are absent the first in this list is the one reported.
      id = R.id.dialog_new_version_tv_content;
      TextView dialogNewVersionTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewVersionTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_new_version_tv_left;
      TextView dialogNewVersionTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewVersionTvLeft == null) {
        break missingId;
      }

      id = R.id.dialog_new_version_tv_right;
      TextView dialogNewVersionTvRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewVersionTvRight == null) {
        break missingId;
      }

      id = R.id.dialog_new_version_tv_title;
      TextView dialogNewVersionTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewVersionTvTitle == null) {
        break missingId;
      }

      id = R.id.networkImageView;
      NetworkImageView networkImageView = ViewBindings.findChildViewById(rootView, id);
      if (networkImageView == null) {
        break missingId;
      }

      // The cast matches the constructor; a root of another class throws ClassCastException even
      // after all children are found.
      return new ActivityUpdateDialogBinding((LinearLayout) rootView, dialogNewVersionTvContent,
          dialogNewVersionTvLeft, dialogNewVersionTvRight, dialogNewVersionTvTitle,
          networkImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
