/*
 * Ties the views of the activity_health_monitor layout to typed, final fields so callers can reach
 * them without doing their own lookups. A caller can inflate the layout through one of the two
 * inflate overloads, which both end in bind. A caller can also hand an already inflated tree
 * straight to bind. bind looks up each child view by resource id in a fixed order, and only when
 * every one is present does it call the private constructor, which stores them together with the
 * root. The first absent view stops the search and is reported by its resource name in a
 * NullPointerException.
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
import com.ixtetro.djx.health.view.MyListView;

/**
 * Instances come only from bind, because the constructor is private, so every public field of an
 * instance refers to a view found under the root. The fields are final and keep pointing at those
 * same view objects for the life of the instance.
 */
public final class ActivityHealthMonitorBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and reached through getRoot. bind casts the passed
   * view to RelativeLayout to fill it, so a layout whose top element is another type fails with
   * ClassCastException even after every child lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart chartBloodPressure;

  @NonNull
  public final LineChart chartHeartRate;

  @NonNull
  public final LineChart chartTemperature;

  @NonNull
  public final TextView diastolicPressureStatistics;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivOxygenPointer;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final LinearLayout llBloodPressure;

  @NonNull
  public final LinearLayout llDeviceInfo;

  @NonNull
  public final LinearLayout llNotBound;

  @NonNull
  public final LinearLayout llOxygenSaturation;

  @NonNull
  public final LinearLayout llScanBindDevice;

  /**
   * Declared with the MyListView type, so the element behind ltv_abnormal in the layout must be
   * that class or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyListView ltvAbnormal;

  @NonNull
  public final RelativeLayout rlAbnormal;

  @NonNull
  public final RelativeLayout rlBloodPressure;

  @NonNull
  public final RelativeLayout rlHeartRate;

  @NonNull
  public final RelativeLayout rlOxygenSaturation;

  @NonNull
  public final RelativeLayout rlTemperature;

  /**
   * Its layout id is scrollView, written in camel case unlike the underscore ids of the other
   * views, and the field keeps that same name.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAbnormalMore;

  @NonNull
  public final TextView tvBloodPressureStatus;

  @NonNull
  public final TextView tvClickBindHint;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDiastolicPressureReference;

  @NonNull
  public final TextView tvDiastolicPressureUnit;

  @NonNull
  public final TextView tvHeartRateStatus;

  @NonNull
  public final TextView tvOxygenSaturationInterval;

  @NonNull
  public final TextView tvOxygenSaturationPer;

  @NonNull
  public final TextView tvOxygenSaturationStatus;

  @NonNull
  public final TextView tvOxygenSaturationUnit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSystolicPressureReference;

  @NonNull
  public final TextView tvSystolicPressureStatistics;

  @NonNull
  public final TextView tvSystolicPressureUnit;

  @NonNull
  public final TextView tvTemperatureStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnbinding;

  /**
   * Only stores its arguments and does no checking of its own, relying on bind to have rejected
   * any null. The argument order must match the call in bind exactly, and because many parameters
   * share a type, swapping two of the same type would compile and silently cross-wire the fields.
   */
  private ActivityHealthMonitorBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart chartBloodPressure, @NonNull LineChart chartHeartRate,
      @NonNull LineChart chartTemperature, @NonNull TextView diastolicPressureStatistics,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivDevice,
      @NonNull ImageView ivImg, @NonNull ImageView ivOxygenPointer, @NonNull ImageView ivView,
      @NonNull LinearLayout llBloodPressure, @NonNull LinearLayout llDeviceInfo,
      @NonNull LinearLayout llNotBound, @NonNull LinearLayout llOxygenSaturation,
      @NonNull LinearLayout llScanBindDevice, @NonNull MyListView ltvAbnormal,
      @NonNull RelativeLayout rlAbnormal, @NonNull RelativeLayout rlBloodPressure,
      @NonNull RelativeLayout rlHeartRate, @NonNull RelativeLayout rlOxygenSaturation,
      @NonNull RelativeLayout rlTemperature, @NonNull ScrollView scrollView,
      @NonNull TextView tvAbnormalMore, @NonNull TextView tvBloodPressureStatus,
      @NonNull TextView tvClickBindHint, @NonNull TextView tvConnectStatus,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDiastolicPressureReference,
      @NonNull TextView tvDiastolicPressureUnit, @NonNull TextView tvHeartRateStatus,
      @NonNull TextView tvOxygenSaturationInterval, @NonNull TextView tvOxygenSaturationPer,
      @NonNull TextView tvOxygenSaturationStatus, @NonNull TextView tvOxygenSaturationUnit,
      @NonNull TextView tvStatus, @NonNull TextView tvSystolicPressureReference,
      @NonNull TextView tvSystolicPressureStatistics, @NonNull TextView tvSystolicPressureUnit,
      @NonNull TextView tvTemperatureStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvUnbinding) {
    this.rootView = rootView;
    this.chartBloodPressure = chartBloodPressure;
    this.chartHeartRate = chartHeartRate;
    this.chartTemperature = chartTemperature;
    this.diastolicPressureStatistics = diastolicPressureStatistics;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivDevice = ivDevice;
    this.ivImg = ivImg;
    this.ivOxygenPointer = ivOxygenPointer;
    this.ivView = ivView;
    this.llBloodPressure = llBloodPressure;
    this.llDeviceInfo = llDeviceInfo;
    this.llNotBound = llNotBound;
    this.llOxygenSaturation = llOxygenSaturation;
    this.llScanBindDevice = llScanBindDevice;
    this.ltvAbnormal = ltvAbnormal;
    this.rlAbnormal = rlAbnormal;
    this.rlBloodPressure = rlBloodPressure;
    this.rlHeartRate = rlHeartRate;
    this.rlOxygenSaturation = rlOxygenSaturation;
    this.rlTemperature = rlTemperature;
    this.scrollView = scrollView;
    this.tvAbnormalMore = tvAbnormalMore;
    this.tvBloodPressureStatus = tvBloodPressureStatus;
    this.tvClickBindHint = tvClickBindHint;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDeviceName = tvDeviceName;
    this.tvDiastolicPressureReference = tvDiastolicPressureReference;
    this.tvDiastolicPressureUnit = tvDiastolicPressureUnit;
    this.tvHeartRateStatus = tvHeartRateStatus;
    this.tvOxygenSaturationInterval = tvOxygenSaturationInterval;
    this.tvOxygenSaturationPer = tvOxygenSaturationPer;
    this.tvOxygenSaturationStatus = tvOxygenSaturationStatus;
    this.tvOxygenSaturationUnit = tvOxygenSaturationUnit;
    this.tvStatus = tvStatus;
    this.tvSystolicPressureReference = tvSystolicPressureReference;
    this.tvSystolicPressureStatistics = tvSystolicPressureStatistics;
    this.tvSystolicPressureUnit = tvSystolicPressureUnit;
    this.tvTemperatureStatus = tvTemperatureStatus;
    this.tvTitle = tvTitle;
    this.tvUnbinding = tvUnbinding;
  }

  /**
   * Returns the same RelativeLayout given to bind. For the inflate overloads that is the freshly
   * inflated layout, and for a direct bind call it is the caller's own view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes from the XML
   * are not resolved against any parent. Callers that need them should use the three-argument
   * overload.
   */
  @NonNull
  public static ActivityHealthMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must pass a non-null parent, because the view is added
   * with parent.addView and a null parent would throw NullPointerException there. With false,
   * parent may be null and is used only by the inflater.
   */
  @NonNull
  public static ActivityHealthMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it, and the parent
    // is passed only so the root gets layout parameters built for that parent. Attaching is then
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_health_monitor, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing view, the root has already
      // been added to the parent and stays there.
      parent.addView(root);
    }
    // bind works on the inflated root itself, not on the parent, so the lookups stay inside this
    // layout's tree even after it joins a larger one.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout, not only one produced by inflate, and checks
   * every required child before building the binding.
   */
  @NonNull
  public static ActivityHealthMonitorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code below. The code after the block runs only through a break, because the block
    // itself ends in a return.
    missingId: {
      // The id is stored before each lookup rather than after a failure, so at the break it still
      // holds exactly the id that was not found. For example, if tv_status is absent, every lookup
      // through tv_oxygen_saturation_unit succeeds, id is then set to R.id.tv_status, the lookup
      // returns null, and the error names tv_status.
      id = R.id.chart_blood_pressure;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared type here, so an id on a view of the wrong class throws
      // ClassCastException at this assignment instead of returning null.
      LineChart chartBloodPressure = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // only the earliest in this sequence is reported. The order here decides which name appears
      // in the error.
      if (chartBloodPressure == null) {
        break missingId;
      }

      id = R.id.chart_heart_rate;
      LineChart chartHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (chartHeartRate == null) {
        break missingId;
      }

      id = R.id.chart_temperature;
      LineChart chartTemperature = ViewBindings.findChildViewById(rootView, id);
      if (chartTemperature == null) {
        break missingId;
      }

      id = R.id.diastolic_pressure_statistics;
      TextView diastolicPressureStatistics = ViewBindings.findChildViewById(rootView, id);
      if (diastolicPressureStatistics == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_oxygen_pointer;
      ImageView ivOxygenPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivOxygenPointer == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.ll_blood_pressure;
      LinearLayout llBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (llBloodPressure == null) {
        break missingId;
      }

      id = R.id.ll_device_info;
      LinearLayout llDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ll_not_bound;
      LinearLayout llNotBound = ViewBindings.findChildViewById(rootView, id);
      if (llNotBound == null) {
        break missingId;
      }

      id = R.id.ll_oxygen_saturation;
      LinearLayout llOxygenSaturation = ViewBindings.findChildViewById(rootView, id);
      if (llOxygenSaturation == null) {
        break missingId;
      }

      id = R.id.ll_scan_bind_device;
      LinearLayout llScanBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (llScanBindDevice == null) {
        break missingId;
      }

      id = R.id.ltv_abnormal;
      MyListView ltvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ltvAbnormal == null) {
        break missingId;
      }

      id = R.id.rl_abnormal;
      RelativeLayout rlAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (rlAbnormal == null) {
        break missingId;
      }

      id = R.id.rl_blood_pressure;
      RelativeLayout rlBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodPressure == null) {
        break missingId;
      }

      id = R.id.rl_heart_rate;
      RelativeLayout rlHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (rlHeartRate == null) {
        break missingId;
      }

      id = R.id.rl_oxygen_saturation;
      RelativeLayout rlOxygenSaturation = ViewBindings.findChildViewById(rootView, id);
      if (rlOxygenSaturation == null) {
        break missingId;
      }

      id = R.id.rl_temperature;
      RelativeLayout rlTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rlTemperature == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_more;
      TextView tvAbnormalMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalMore == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_status;
      TextView tvBloodPressureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureStatus == null) {
        break missingId;
      }

      id = R.id.tv_click_bind_hint;
      TextView tvClickBindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvClickBindHint == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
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

      id = R.id.tv_heart_rate_status;
      TextView tvHeartRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateStatus == null) {
        break missingId;
      }

      id = R.id.tv_oxygen_saturation_interval;
      TextView tvOxygenSaturationInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygenSaturationInterval == null) {
        break missingId;
      }

      id = R.id.tv_oxygen_saturation_per;
      TextView tvOxygenSaturationPer = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygenSaturationPer == null) {
        break missingId;
      }

      id = R.id.tv_oxygen_saturation_status;
      TextView tvOxygenSaturationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygenSaturationStatus == null) {
        break missingId;
      }

      id = R.id.tv_oxygen_saturation_unit;
      TextView tvOxygenSaturationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygenSaturationUnit == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tv_temperature_status;
      TextView tvTemperatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unbinding;
      TextView tvUnbinding = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbinding == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded, so none of the constructor's arguments is
      // null here. The cast of the root happens last, after the child checks.
      return new ActivityHealthMonitorBinding((RelativeLayout) rootView, chartBloodPressure,
          chartHeartRate, chartTemperature, diastolicPressureStatistics, ivAdd, ivBack, ivDevice,
          ivImg, ivOxygenPointer, ivView, llBloodPressure, llDeviceInfo, llNotBound,
          llOxygenSaturation, llScanBindDevice, ltvAbnormal, rlAbnormal, rlBloodPressure,
          rlHeartRate, rlOxygenSaturation, rlTemperature, scrollView, tvAbnormalMore,
          tvBloodPressureStatus, tvClickBindHint, tvConnectStatus, tvDeviceName,
          tvDiastolicPressureReference, tvDiastolicPressureUnit, tvHeartRateStatus,
          tvOxygenSaturationInterval, tvOxygenSaturationPer, tvOxygenSaturationStatus,
          tvOxygenSaturationUnit, tvStatus, tvSystolicPressureReference, tvSystolicPressureStatistics,
          tvSystolicPressureUnit, tvTemperatureStatus, tvTitle, tvUnbinding);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view the layout lacks, for example id/tv_title with its package prefix, rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, and bind never returns a partly filled
    // binding. Callers that want to tolerate a missing view must catch the exception around bind
    // or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
