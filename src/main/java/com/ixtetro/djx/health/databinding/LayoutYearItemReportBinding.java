/*
 * Binds the year-report item layout: a LinearLayout root with seven ImageViews, six
 * NetworkImageViews, two nested LinearLayouts and two TextViews. bind runs seventeen id lookups in
 * declaration order and stops at the first miss, naming that id in a NullPointerException. The
 * root is also exposed as llItem, and both inflate overloads hand their freshly inflated tree to
 * bind.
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

import lib.extend.network.image.NetworkImageView;

public final class LayoutYearItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivDel carries its own id, separate from the six numbered ones below, so the layout must define
   * all seven for bind to succeed.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDel1;

  @NonNull
  public final ImageView ivDel2;

  @NonNull
  public final ImageView ivDel3;

  @NonNull
  public final ImageView ivDel4;

  @NonNull
  public final ImageView ivDel5;

  @NonNull
  public final ImageView ivDel6;

  /**
   * The six image fields are NetworkImageView. A different widget class under one of the iv_img
   * ids fails with ClassCastException at the assignment in bind, not with the missing-id
   * exception.
   */
  @NonNull
  public final NetworkImageView ivImg1;

  @NonNull
  public final NetworkImageView ivImg2;

  @NonNull
  public final NetworkImageView ivImg3;

  @NonNull
  public final NetworkImageView ivImg4;

  @NonNull
  public final NetworkImageView ivImg5;

  @NonNull
  public final NetworkImageView ivImg6;

  @NonNull
  public final LinearLayout llFile1;

  @NonNull
  public final LinearLayout llFile2;

  /**
   * Same object as the root, assigned by cast in bind.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private LayoutYearItemReportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivDel1, @NonNull ImageView ivDel2, @NonNull ImageView ivDel3,
      @NonNull ImageView ivDel4, @NonNull ImageView ivDel5, @NonNull ImageView ivDel6,
      @NonNull NetworkImageView ivImg1, @NonNull NetworkImageView ivImg2,
      @NonNull NetworkImageView ivImg3, @NonNull NetworkImageView ivImg4,
      @NonNull NetworkImageView ivImg5, @NonNull NetworkImageView ivImg6,
      @NonNull LinearLayout llFile1, @NonNull LinearLayout llFile2, @NonNull LinearLayout llItem,
      @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivDel1 = ivDel1;
    this.ivDel2 = ivDel2;
    this.ivDel3 = ivDel3;
    this.ivDel4 = ivDel4;
    this.ivDel5 = ivDel5;
    this.ivDel6 = ivDel6;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.ivImg5 = ivImg5;
    this.ivImg6 = ivImg6;
    this.llFile1 = llFile1;
    this.llFile2 = llFile2;
    this.llItem = llItem;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYearItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYearItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so attaching happens only through addView below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_year_item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYearItemReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Seventeen lookups follow in a fixed order. If, for example, iv_del_3 and tv_more were both
      // absent, the chain stops at iv_del_3 and never checks tv_more, so providing one missing id
      // can reveal the next one on the following run.
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_del_1;
      ImageView ivDel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel1 == null) {
        break missingId;
      }

      id = R.id.iv_del_2;
      ImageView ivDel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel2 == null) {
        break missingId;
      }

      id = R.id.iv_del_3;
      ImageView ivDel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel3 == null) {
        break missingId;
      }

      id = R.id.iv_del_4;
      ImageView ivDel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel4 == null) {
        break missingId;
      }

      id = R.id.iv_del_5;
      ImageView ivDel5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel5 == null) {
        break missingId;
      }

      id = R.id.iv_del_6;
      ImageView ivDel6 = ViewBindings.findChildViewById(rootView, id);
      if (ivDel6 == null) {
        break missingId;
      }

      id = R.id.iv_img_1;
      NetworkImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img_2;
      NetworkImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img_3;
      NetworkImageView ivImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_img_4;
      NetworkImageView ivImg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg4 == null) {
        break missingId;
      }

      id = R.id.iv_img_5;
      NetworkImageView ivImg5 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg5 == null) {
        break missingId;
      }

      id = R.id.iv_img_6;
      NetworkImageView ivImg6 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg6 == null) {
        break missingId;
      }

      id = R.id.ll_file_1;
      LinearLayout llFile1 = ViewBindings.findChildViewById(rootView, id);
      if (llFile1 == null) {
        break missingId;
      }

      id = R.id.ll_file_2;
      LinearLayout llFile2 = ViewBindings.findChildViewById(rootView, id);
      if (llFile2 == null) {
        break missingId;
      }

      // Taken by casting the root, since the lookup helper searches only below rootView. This step
      // can never trigger the missing-id path.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments are positional and many share a type. Swapping two ImageView or
      // NetworkImageView arguments would compile yet bind the wrong views, so this order must
      // match the constructor parameters.
      return new LayoutYearItemReportBinding((LinearLayout) rootView, ivDel, ivDel1, ivDel2, ivDel3,
          ivDel4, ivDel5, ivDel6, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5, ivImg6, llFile1, llFile2,
          llItem, tvMore, tvTitle);
    }
    // id holds the identifier whose lookup failed. getResourceName renders it as
    // "package:type/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
