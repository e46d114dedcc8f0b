/*
 * Binds the views of the activity_heart_data layout to typed fields, following the same
 * inflate-then-bind path: either inflate overload ends in bind. bind looks up each child by id in
 * turn and builds the binding only when all of them are present. A missing view stops the search,
 * and its resource name is reported in a NullPointerException.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ixtetro.djx.health.R;

public final class ActivityHeartDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart chartHeartRate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDateSelection;

  @NonNull
  public final LinearLayout llDate;

  /**
   * Named main after its layout id. It is a LinearLayout found beneath the RelativeLayout root,
   * not the root itself, which getRoot returns instead.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  private ActivityHeartDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart chartHeartRate, @NonNull ImageView ivBack,
      @NonNull ImageView ivDateSelection, @NonNull LinearLayout llDate, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollView, @NonNull TextView tvDate,
      @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chartHeartRate = chartHeartRate;
    this.ivBack = ivBack;
    this.ivDateSelection = ivDateSelection;
    this.llDate = llDate;
    this.main = main;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters, and the inflater never attaches.
    // Attaching happens by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_heart_data, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a bind failure leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the first view not found. For
    // example, if tv_remark is absent, chart_heart_rate through tv_date are found, and the error
    // names tv_remark.
    missingId: {
      id = R.id.chart_heart_rate;
      LineChart chartHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (chartHeartRate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_date_selection;
      ImageView ivDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivDateSelection == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout comes after all children were found, so a layout
      // with a different top element throws ClassCastException here instead of the missing-view
      // error.
      return new ActivityHeartDataBinding((RelativeLayout) rootView, chartHeartRate, ivBack,
          ivDateSelection, llDate, main, rlTitle, scrollView, tvDate, tvRemark, tvTitle);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
