/*
 * Binds the abnormal-report item layout: a LinearLayout root holding two ImageViews, a plain View,
 * a nested LinearLayout and two TextViews. bind looks the children up one at a time in a fixed
 * order and stops at the first absent id. The inflate methods build the tree and then delegate to
 * bind. The root is exposed twice, as getRoot() and as llItem.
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

public final class LayoutReportAbnormalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleDot;

  /**
   * Typed as plain View, so a widget of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView; bind sets it by cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutReportAbnormalItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTitleDot, @NonNull View line, @NonNull LinearLayout llItem,
      @NonNull LinearLayout rlTitle, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.ivTitleDot = ivTitleDot;
    this.line = line;
    this.llItem = llItem;
    this.rlTitle = rlTitle;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportAbnormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportAbnormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. A true attachToParent adds the root
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_report_abnormal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportAbnormalItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_title;
      // The order of these lookups decides which id is named when several are absent. With both
      // iv_title and tv_title missing, the message names iv_title, since it is checked first.
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_dot;
      ImageView ivTitleDot = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDot == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is reused here rather than searched for, because the lookup helper examines the
      // descendants of rootView and so could not return rootView itself.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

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

      return new LayoutReportAbnormalItemBinding((LinearLayout) rootView, ivTitle, ivTitleDot, line,
          llItem, rlTitle, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
