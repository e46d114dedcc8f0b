/*
 * Binds the views of the fragment_main_health layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up each child by id in a fixed order. It stops at the first absent one and throws a
 * NullPointerException naming it, so a returned binding has every field filled. The root must be a
 * SwipeRefreshLayout and is kept both as the private root that getRoot returns and as the public
 * swipeRefreshLayout field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.view.MyListView;

/**
 * Holds one final reference per identified view, set once in the private constructor; if a view is
 * later replaced in the hierarchy, its field still points at the old one.
 */
public final class FragmentMainHealthBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it with the same object it passes for
   * swipeRefreshLayout, so the two refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each public field is found by bind through the id paired with it, for example ivAdd through
   * iv_add; scrollView uses the id scrollView, and swipeRefreshLayout uses no id at all. bind
   * throws before building the binding if any paired id is absent, so no field is null on a
   * returned instance.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBloodOxygenStatus;

  /**
   * A separate view from ivBloodOxygenStatus with its own id; bind requires both, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivBloodOxygenStatusEmpty;

  @NonNull
  public final ImageView ivBloodPressureStatus;

  @NonNull
  public final ImageView ivHealthStatus;

  @NonNull
  public final ImageView ivHeartStatus;

  @NonNull
  public final ImageView ivTemperatureStatus;

  @NonNull
  public final ImageView ivTemperatureStatusEmpty;

  @NonNull
  public final ImageView ivUnbound;

  /**
   * Typed LinearLayout, so each view matched to these container fields must be a LinearLayout or a
   * subclass; changing one to another container class in the layout means changing its type here
   * and in bind.
   */
  @NonNull
  public final LinearLayout llAddDeviceBlock;

  @NonNull
  public final LinearLayout llAidTipsTitle;

  @NonNull
  public final LinearLayout llBindDeviceBlock;

  @NonNull
  public final LinearLayout llBloodOxygenBlock;

  @NonNull
  public final LinearLayout llBloodPressureBlock;

  @NonNull
  public final LinearLayout llHealthBlock;

  @NonNull
  public final LinearLayout llHealthStatusBlock;

  @NonNull
  public final LinearLayout llHealthUnboundBlock;

  @NonNull
  public final LinearLayout llHealthWarning;

  @NonNull
  public final LinearLayout llHeartBlock;

  @NonNull
  public final LinearLayout llScanBlock;

  @NonNull
  public final LinearLayout llTemperatureBlock;

  @NonNull
  public final LinearLayout llWakeUpBlock;

  /**
   * Typed as the project's MyListView, so the view with id ltv_aid_tips must be that class or a
   * subclass of it.
   */
  @NonNull
  public final MyListView ltvAidTips;

  @NonNull
  public final RelativeLayout rlTitleBlock;

  /**
   * Looked up by the id scrollView, unlike the snake case ids used for the other fields.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Like the other TextView fields, each is resolved by its own id in bind and is non-null once
   * the binding exists.
   */
  @NonNull
  public final TextView tvBloodOxygen;

  @NonNull
  public final TextView tvBloodOxygenDate;

  @NonNull
  public final TextView tvBloodOxygenStatus;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final TextView tvBloodPressureDate;

  @NonNull
  public final TextView tvBloodPressureStatus;

  @NonNull
  public final TextView tvHealthStatus;

  @NonNull
  public final TextView tvHealthStatusDate;

  @NonNull
  public final TextView tvHealthStatusTitle;

  @NonNull
  public final TextView tvHealthWarning;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvHeartDate;

  @NonNull
  public final TextView tvHeartStatus;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureDate;

  @NonNull
  public final TextView tvTemperatureStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToAddDevice;

  @NonNull
  public final TextView tvUnboundHint;

  @NonNull
  public final TextView tvWakeUp;

  /**
   * Private, and in this class called only from bind. Many adjacent parameters share a type, so
   * swapping two TextView or LinearLayout arguments still compiles but silently binds the wrong
   * views; the argument order in bind must match this list.
   */
  private FragmentMainHealthBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBloodOxygenStatus, @NonNull ImageView ivBloodOxygenStatusEmpty,
      @NonNull ImageView ivBloodPressureStatus, @NonNull ImageView ivHealthStatus,
      @NonNull ImageView ivHeartStatus, @NonNull ImageView ivTemperatureStatus,
      @NonNull ImageView ivTemperatureStatusEmpty, @NonNull ImageView ivUnbound,
      @NonNull LinearLayout llAddDeviceBlock, @NonNull LinearLayout llAidTipsTitle,
      @NonNull LinearLayout llBindDeviceBlock, @NonNull LinearLayout llBloodOxygenBlock,
      @NonNull LinearLayout llBloodPressureBlock, @NonNull LinearLayout llHealthBlock,
      @NonNull LinearLayout llHealthStatusBlock, @NonNull LinearLayout llHealthUnboundBlock,
      @NonNull LinearLayout llHealthWarning, @NonNull LinearLayout llHeartBlock,
      @NonNull LinearLayout llScanBlock, @NonNull LinearLayout llTemperatureBlock,
      @NonNull LinearLayout llWakeUpBlock, @NonNull MyListView ltvAidTips,
      @NonNull RelativeLayout rlTitleBlock, @NonNull ScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBloodOxygen,
      @NonNull TextView tvBloodOxygenDate, @NonNull TextView tvBloodOxygenStatus,
      @NonNull TextView tvBloodPressure, @NonNull TextView tvBloodPressureDate,
      @NonNull TextView tvBloodPressureStatus, @NonNull TextView tvHealthStatus,
      @NonNull TextView tvHealthStatusDate, @NonNull TextView tvHealthStatusTitle,
      @NonNull TextView tvHealthWarning, @NonNull TextView tvHeart, @NonNull TextView tvHeartDate,
      @NonNull TextView tvHeartStatus, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureDate, @NonNull TextView tvTemperatureStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvToAddDevice, @NonNull TextView tvUnboundHint,
      @NonNull TextView tvWakeUp) {
    // Plain assignments; the constructor performs no checks of its own, since bind rejects a
    // missing view before reaching it.
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBloodOxygenStatus = ivBloodOxygenStatus;
    this.ivBloodOxygenStatusEmpty = ivBloodOxygenStatusEmpty;
    this.ivBloodPressureStatus = ivBloodPressureStatus;
    this.ivHealthStatus = ivHealthStatus;
    this.ivHeartStatus = ivHeartStatus;
    this.ivTemperatureStatus = ivTemperatureStatus;
    this.ivTemperatureStatusEmpty = ivTemperatureStatusEmpty;
    this.ivUnbound = ivUnbound;
    this.llAddDeviceBlock = llAddDeviceBlock;
    this.llAidTipsTitle = llAidTipsTitle;
    this.llBindDeviceBlock = llBindDeviceBlock;
    this.llBloodOxygenBlock = llBloodOxygenBlock;
    this.llBloodPressureBlock = llBloodPressureBlock;
    this.llHealthBlock = llHealthBlock;
    this.llHealthStatusBlock = llHealthStatusBlock;
    this.llHealthUnboundBlock = llHealthUnboundBlock;
    this.llHealthWarning = llHealthWarning;
    this.llHeartBlock = llHeartBlock;
    this.llScanBlock = llScanBlock;
    this.llTemperatureBlock = llTemperatureBlock;
    this.llWakeUpBlock = llWakeUpBlock;
    this.ltvAidTips = ltvAidTips;
    this.rlTitleBlock = rlTitleBlock;
    this.scrollView = scrollView;
    // Receives the same object assigned to rootView above, because bind passes the root in both
    // positions.
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBloodOxygen = tvBloodOxygen;
    this.tvBloodOxygenDate = tvBloodOxygenDate;
    this.tvBloodOxygenStatus = tvBloodOxygenStatus;
    this.tvBloodPressure = tvBloodPressure;
    this.tvBloodPressureDate = tvBloodPressureDate;
    this.tvBloodPressureStatus = tvBloodPressureStatus;
    this.tvHealthStatus = tvHealthStatus;
    this.tvHealthStatusDate = tvHealthStatusDate;
    this.tvHealthStatusTitle = tvHealthStatusTitle;
    this.tvHealthWarning = tvHealthWarning;
    this.tvHeart = tvHeart;
    this.tvHeartDate = tvHeartDate;
    this.tvHeartStatus = tvHeartStatus;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureDate = tvTemperatureDate;
    this.tvTemperatureStatus = tvTemperatureStatus;
    this.tvTitle = tvTitle;
    this.tvToAddDevice = tvToAddDevice;
    this.tvUnboundHint = tvUnboundHint;
    this.tvWakeUp = tvWakeUp;
  }

  /**
   * Implements ViewBinding and returns the root typed as SwipeRefreshLayout rather than View, so
   * callers need no cast to use it as the swipe container.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflated root gets no parent layout params and is not attached
   * anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentMainHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build layout params for the root; attachToParent true
   * also adds the root to parent, which requires a non-null parent because addView is called on
   * it.
   */
  @NonNull
  public static FragmentMainHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, because LayoutInflater returns the parent
    // rather than the new root when it attaches; bind needs the layout's own root to search and to
    // cast to SwipeRefreshLayout.
    View root = inflater.inflate(R.layout.fragment_main_health, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the
      // inflated root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be a SwipeRefreshLayout whose descendants carry
   * every id below with a matching view class.
   */
  @NonNull
  public static FragmentMainHealthBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // A labelled block: the success path returns from inside it, so control only falls out of it
    // through a break, with id holding the absent view's id.
    missingId: {
      id = R.id.iv_add;
      // findChildViewById searches below rootView and returns null when the id is absent. Its
      // result is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException rather than taking the missing-view path.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are absent only the first in the
      // sequence is reported; with both iv_add and tv_wake_up absent, the message names iv_add.
      id = R.id.iv_blood_oxygen_status;
      ImageView ivBloodOxygenStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodOxygenStatus == null) {
        break missingId;
      }

      id = R.id.iv_blood_oxygen_status_empty;
      ImageView ivBloodOxygenStatusEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodOxygenStatusEmpty == null) {
        break missingId;
      }

      id = R.id.iv_blood_pressure_status;
      ImageView ivBloodPressureStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodPressureStatus == null) {
        break missingId;
      }

      id = R.id.iv_health_status;
      ImageView ivHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthStatus == null) {
        break missingId;
      }

      id = R.id.iv_heart_status;
      ImageView ivHeartStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartStatus == null) {
        break missingId;
      }

      id = R.id.iv_temperature_status;
      ImageView ivTemperatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureStatus == null) {
        break missingId;
      }

      id = R.id.iv_temperature_status_empty;
      ImageView ivTemperatureStatusEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureStatusEmpty == null) {
        break missingId;
      }

      id = R.id.iv_unbound;
      ImageView ivUnbound = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbound == null) {
        break missingId;
      }

      id = R.id.ll_add_device_block;
      LinearLayout llAddDeviceBlock = ViewBindings.findChildViewById(rootView, id);
      if (llAddDeviceBlock == null) {
        break missingId;
      }

      id = R.id.ll_aid_tips_title;
      LinearLayout llAidTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAidTipsTitle == null) {
        break missingId;
      }

      id = R.id.ll_bind_device_block;
      LinearLayout llBindDeviceBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBindDeviceBlock == null) {
        break missingId;
      }

      id = R.id.ll_blood_oxygen_block;
      LinearLayout llBloodOxygenBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBloodOxygenBlock == null) {
        break missingId;
      }

      id = R.id.ll_blood_pressure_block;
      LinearLayout llBloodPressureBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBloodPressureBlock == null) {
        break missingId;
      }

      id = R.id.ll_health_block;
      LinearLayout llHealthBlock = ViewBindings.findChildViewById(rootView, id);
      if (llHealthBlock == null) {
        break missingId;
      }

      id = R.id.ll_health_status_block;
      LinearLayout llHealthStatusBlock = ViewBindings.findChildViewById(rootView, id);
      if (llHealthStatusBlock == null) {
        break missingId;
      }

      id = R.id.ll_health_unbound_block;
      LinearLayout llHealthUnboundBlock = ViewBindings.findChildViewById(rootView, id);
      if (llHealthUnboundBlock == null) {
        break missingId;
      }

      id = R.id.ll_health_warning;
      LinearLayout llHealthWarning = ViewBindings.findChildViewById(rootView, id);
      if (llHealthWarning == null) {
        break missingId;
      }

      id = R.id.ll_heart_block;
      LinearLayout llHeartBlock = ViewBindings.findChildViewById(rootView, id);
      if (llHeartBlock == null) {
        break missingId;
      }

      id = R.id.ll_scan_block;
      LinearLayout llScanBlock = ViewBindings.findChildViewById(rootView, id);
      if (llScanBlock == null) {
        break missingId;
      }

      id = R.id.ll_temperature_block;
      LinearLayout llTemperatureBlock = ViewBindings.findChildViewById(rootView, id);
      if (llTemperatureBlock == null) {
        break missingId;
      }

      id = R.id.ll_wake_up_block;
      LinearLayout llWakeUpBlock = ViewBindings.findChildViewById(rootView, id);
      if (llWakeUpBlock == null) {
        break missingId;
      }

      id = R.id.ltv_aid_tips;
      MyListView ltvAidTips = ViewBindings.findChildViewById(rootView, id);
      if (ltvAidTips == null) {
        break missingId;
      }

      id = R.id.rl_title_block;
      RelativeLayout rlTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBlock == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is used as the swipe container without a lookup. This cast throws
      // ClassCastException for any other root class, but only after every earlier lookup has
      // succeeded, so an absent view listed above is reported first.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_blood_oxygen;
      TextView tvBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tv_blood_oxygen_date;
      TextView tvBloodOxygenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenDate == null) {
        break missingId;
      }

      id = R.id.tv_blood_oxygen_status;
      TextView tvBloodOxygenStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenStatus == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure;
      TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_date;
      TextView tvBloodPressureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureDate == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure_status;
      TextView tvBloodPressureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureStatus == null) {
        break missingId;
      }

      id = R.id.tv_health_status;
      TextView tvHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthStatus == null) {
        break missingId;
      }

      id = R.id.tv_health_status_date;
      TextView tvHealthStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthStatusDate == null) {
        break missingId;
      }

      id = R.id.tv_health_status_title;
      TextView tvHealthStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_health_warning;
      TextView tvHealthWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthWarning == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_heart_date;
      TextView tvHeartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartDate == null) {
        break missingId;
      }

      id = R.id.tv_heart_status;
      TextView tvHeartStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartStatus == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_date;
      TextView tvTemperatureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureDate == null) {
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

      id = R.id.tv_to_add_device;
      TextView tvToAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_unbound_hint;
      TextView tvUnboundHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUnboundHint == null) {
        break missingId;
      }

      // The last lookup; passing it means every required view exists.
      id = R.id.tv_wake_up;
      TextView tvWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeUp == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the constructor receives one object
      // in both the rootView and swipeRefreshLayout positions.
      return new FragmentMainHealthBinding((SwipeRefreshLayout) rootView, ivAdd, ivBloodOxygenStatus,
          ivBloodOxygenStatusEmpty, ivBloodPressureStatus, ivHealthStatus, ivHeartStatus,
          ivTemperatureStatus, ivTemperatureStatusEmpty, ivUnbound, llAddDeviceBlock,
          llAidTipsTitle, llBindDeviceBlock, llBloodOxygenBlock, llBloodPressureBlock,
          llHealthBlock, llHealthStatusBlock, llHealthUnboundBlock, llHealthWarning, llHeartBlock,
          llScanBlock, llTemperatureBlock, llWakeUpBlock, ltvAidTips, rlTitleBlock, scrollView,
          swipeRefreshLayout, tvBloodOxygen, tvBloodOxygenDate, tvBloodOxygenStatus, tvBloodPressure,
          tvBloodPressureDate, tvBloodPressureStatus, tvHealthStatus, tvHealthStatusDate,
          tvHealthStatusTitle, tvHealthWarning, tvHeart, tvHeartDate, tvHeartStatus, tvTemperature,
          tvTemperatureDate, tvTemperatureStatus, tvTitle, tvToAddDevice, tvUnboundHint, tvWakeUp);
    }
    // Reached only through a break. getResourceName turns the stored int id back into its full
    // name in the form package:id/entry, ending in id/tv_wake_up when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so inflate and bind either yield a
    // complete binding or fail; neither returns a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
