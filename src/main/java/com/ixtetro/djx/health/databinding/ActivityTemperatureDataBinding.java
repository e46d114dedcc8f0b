/*
 * Gives typed access to the view tree built from R.layout.activity_temperature_data: a LineChart,
 * a date row with its text and selector image, a title bar, a scroll container and a remark text.
 * Both inflate methods build the tree and hand its root to bind. bind looks up each child id once,
 * in a fixed order, and creates the binding only when all ten are found. The binding keeps no
 * state beyond these references, and they all point into the tree that getRoot returns.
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

public final class ActivityTemperatureDataBinding implements ViewBinding {

  /**
   * Assigned once by the private constructor, which only bind reaches after a non-null lookup, so
   * none of these public fields is ever null.
   */
  @NonNull
  public final LineChart chartTemperature;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDateSelection;

  @NonNull
  public final LinearLayout llDate;

  /**
   * Despite its id, this LinearLayout is a descendant found by lookup, not the root; the root is
   * kept in rootView.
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

  private ActivityTemperatureDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart chartTemperature, @NonNull ImageView ivBack,
      @NonNull ImageView ivDateSelection, @NonNull LinearLayout llDate,
      @NonNull LinearLayout main, @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollView,
      @NonNull TextView tvDate, @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chartTemperature = chartTemperature;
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

  @NonNull
  private final RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // tree stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind always receives the layout's own
    // root; when attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_temperature_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId:
    {
      id = R.id.chart_temperature;
      // findChildViewById searches each child of rootView and that child's subtree, never rootView
      // itself, and returns the first match in child order.
      LineChart chartTemperature = ViewBindings.findChildViewById(rootView, id);
      if (chartTemperature == null) {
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

      return new ActivityTemperatureDataBinding((RelativeLayout) rootView, chartTemperature,
          ivBack, ivDateSelection, llDate, main, rlTitle, scrollView, tvDate, tvRemark, tvTitle);
    }
    // getResourceName gives the id's full name, so a missing tv_date yields "Missing required view
    // with ID: <package>:id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
