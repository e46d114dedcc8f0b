/*
 * Wraps the win-title layout: a RelativeLayout root, one ImageView and one TextView. inflate
 * builds the tree, and bind checks for the two children while reusing the root as dialogTitle. A
 * binding therefore holds three references, two of which point at the root.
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

public final class LayoutWinTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogIvClose;

  /**
   * Same object as rootView; bind assigns it by cast, so any change made through this field
   * changes the root.
   */
  @NonNull
  public final RelativeLayout dialogTitle;

  @NonNull
  public final TextView dialogTvTitle;

  private LayoutWinTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogIvClose,
      @NonNull RelativeLayout dialogTitle, @NonNull TextView dialogTvTitle) {
    this.rootView = rootView;
    this.dialogIvClose = dialogIvClose;
    this.dialogTitle = dialogTitle;
    this.dialogTvTitle = dialogTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. With attachToParent true, addView does the
    // attaching, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_win_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.dialog_iv_close;
      ImageView dialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogIvClose == null) {
        break missingId;
      }

      // Needs no null check: casting the given root either succeeds or throws ClassCastException
      // before the next lookup runs.
      RelativeLayout dialogTitle = (RelativeLayout) rootView;

      id = R.id.dialog_tv_title;
      TextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      return new LayoutWinTitleBinding((RelativeLayout) rootView, dialogIvClose, dialogTitle,
          dialogTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
