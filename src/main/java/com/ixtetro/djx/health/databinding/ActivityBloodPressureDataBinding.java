/*
 * Holds typed references to the views of the blood pressure data screen so callers need no id
 * lookups of their own. Both inflate overloads build the layout and hand its root to bind. bind
 * finds each required child by id in a fixed order, and only when every one is present does it
 * pass them all to the private constructor. A missing child stops the call with a
 * NullPointerException naming that id, so an instance never has a null view field.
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

public final class ActivityBloodPressureDataBinding implements ViewBinding {
  /**
   * Top element of the layout. bind casts the given view to RelativeLayout, so the layout's
   * outermost element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Chart view from the charting library; this class only stores it and sets no data or styling on
   * it.
   */
  @NonNull
  public final LineChart chartBloodPressure;

  @NonNull
  public final TextView diastolicPressureStatistics;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDateSelection;

  @NonNull
  public final LinearLayout llBloodPressure;

  @NonNull
  public final LinearLayout llDate;

  /**
   * A descendant LinearLayout whose id is main, not the root; getRoot returns the enclosing
   * RelativeLayout instead.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlBloodPressure;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBloodPressureStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiastolicPressureReference;

  @NonNull
  public final TextView tvDiastolicPressureUnit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSystolicPressureReference;

  @NonNull
  public final TextView tvSystolicPressureStatistics;

  @NonNull
  public final TextView tvSystolicPressureUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which calls this after all nineteen lookups
   * returned non-null views; the fields are final and never reassigned afterwards.
   */
  private ActivityBloodPressureDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart chartBloodPressure, @NonNull TextView diastolicPressureStatistics,
      @NonNull ImageView ivBack, @NonNull ImageView ivDateSelection,
      @NonNull LinearLayout llBloodPressure, @NonNull LinearLayout llDate,
      @NonNull LinearLayout main, @NonNull RelativeLayout rlBloodPressure,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView scrollView,
      @NonNull TextView tvBloodPressureStatus, @NonNull TextView tvDate,
      @NonNull TextView tvDiastolicPressureReference,
      @NonNull TextView tvDiastolicPressureUnit, @NonNull TextView tvRemark,
      @NonNull TextView tvSystolicPressureReference,
      @NonNull TextView tvSystolicPressureStatistics,
      @NonNull TextView tvSystolicPressureUnit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chartBloodPressure = chartBloodPressure;
    this.diastolicPressureStatistics = diastolicPressureStatistics;
    this.ivBack = ivBack;
    this.ivDateSelection = ivDateSelection;
    this.llBloodPressure = llBloodPressure;
    this.llDate = llDate;
    this.main = main;
    this.rlBloodPressure = rlBloodPressure;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvBloodPressureStatus = tvBloodPressureStatus;
    this.tvDate = tvDate;
    this.tvDiastolicPressureReference = tvDiastolicPressureReference;
    this.tvDiastolicPressureUnit = tvDiastolicPressureUnit;
    this.tvRemark = tvRemark;
    this.tvSystolicPressureReference = tvSystolicPressureReference;
    this.tvSystolicPressureStatistics = tvSystolicPressureStatistics;
    this.tvSystolicPressureUnit = tvSystolicPressureUnit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object that bind received, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams from the root's layout_ attributes, and
   * nothing is attached anywhere.
   */
  @NonNull
  public static ActivityBloodPressureDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters for the root from it, while the
    // false flag keeps the call returning the layout's own root instead of parent; bind needs that
    // root to find the children.
    View root = inflater.inflate(R.layout.activity_blood_pressure_data, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers must
    // supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; each lookup searches only below rootView, so
   * ids such as iv_back or tv_title that other layouts also use resolve to this screen's views.
   */
  @NonNull
  public static ActivityBloodPressureDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in source order and id is overwritten before each one, so when several views
    // are absent only the first is reported; if tv_date and tv_title were both missing, id would
    // still hold tv_date at the break.
    missingId: {
      id = R.id.chart_blood_pressure;
      LineChart chartBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (chartBloodPressure == null) {
        break missingId;
      }

      id = R.id.diastolic_pressure_statistics;
      TextView diastolicPressureStatistics = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureStatistics == null) {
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

      id = R.id.ll_blood_pressure;
      LinearLayout llBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (llBloodPressure == null) {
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

      id = R.id.rl_blood_pressure;
      RelativeLayout rlBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodPressure == null) {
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

      id = R.id.tv_blood_pressure_status;
      TextView tvBloodPressureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureStatus == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_diastolic_pressure_reference;
      TextView tvDiastolicPressureReference = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicPressureReference == null) {
        break missingId;
      }

      id = R.id.tv_diastolic_pressure_unit;
      TextView tvDiastolicPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastolicPressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_systolic_pressure_reference;
      TextView tvSystolicPressureReference = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicPressureReference == null) {
        break missingId;
      }

      id = R.id.tv_systolic_pressure_statistics;
      TextView tvSystolicPressureStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicPressureStatistics == null) {
        break missingId;
      }

      id = R.id.tv_systolic_pressure_unit;
      TextView tvSystolicPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicPressureUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast runs last, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than with the missing-view message.
      return new ActivityBloodPressureDataBinding((RelativeLayout) rootView, chartBloodPressure,
          diastolicPressureStatistics, ivBack, ivDateSelection, llBloodPressure, llDate, main,
          rlBloodPressure, rlTitle, scrollView, tvBloodPressureStatus, tvDate,
          tvDiastolicPressureReference, tvDiastolicPressureUnit, tvRemark,
          tvSystolicPressureReference, tvSystolicPressureStatistics, tvSystolicPressureUnit,
          tvTitle);
    }
    // Turns the numeric id into its package:type/entry name, for example one ending in
    // id/tv_remark when that view was the first absent, so the message names the view as the
    // layout file does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
