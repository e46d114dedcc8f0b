/*
 * Holds typed references to the views of the call-help screen, including a head portrait image,
 * start-state icon and text, countdown and duration rows, order hint and two top notices. A caller
 * obtains an instance through inflate, which builds the layout and forwards its root to bind, or
 * calls bind directly on an existing root. bind resolves eighteen required children in a fixed
 * order and creates the binding only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

import com.ixtetro.djx.health.R;

public final class ActivityCallHelpBinding implements ViewBinding {
  /**
   * Outermost element of the layout; bind casts the supplied view to RelativeLayout before it is
   * stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivStartState;

  @NonNull
  public final LinearLayout llOrderCountDown;

  @NonNull
  public final LinearLayout llOrderDuration;

  @NonNull
  public final RelativeLayout rlOrderStartState;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderCountDownUnit;

  @NonNull
  public final TextView tvOrderDuration;

  @NonNull
  public final TextView tvOrderHint;

  @NonNull
  public final TextView tvStartState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopNoticeOne;

  @NonNull
  public final TextView tvTopNoticeTwo;

  /**
   * Kept private so the only way in is bind, which passes each view after checking it against
   * null; all fields are final and set exactly once.
   */
  private ActivityCallHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeadPortrait, @NonNull ImageView ivStartState,
      @NonNull LinearLayout llOrderCountDown, @NonNull LinearLayout llOrderDuration,
      @NonNull RelativeLayout rlOrderStartState, @NonNull RelativeLayout rlTitle,
      @NonNull ScrollView scrollView, @NonNull TextView tvAddress, @NonNull TextView tvCountDown,
      @NonNull TextView tvName, @NonNull TextView tvOrderCountDownUnit,
      @NonNull TextView tvOrderDuration, @NonNull TextView tvOrderHint,
      @NonNull TextView tvStartState, @NonNull TextView tvTitle, @NonNull TextView tvTopNoticeOne,
      @NonNull TextView tvTopNoticeTwo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivStartState = ivStartState;
    this.llOrderCountDown = llOrderCountDown;
    this.llOrderDuration = llOrderDuration;
    this.rlOrderStartState = rlOrderStartState;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvAddress = tvAddress;
    this.tvCountDown = tvCountDown;
    this.tvName = tvName;
    this.tvOrderCountDownUnit = tvOrderCountDownUnit;
    this.tvOrderDuration = tvOrderDuration;
    this.tvOrderHint = tvOrderHint;
    this.tvStartState = tvStartState;
    this.tvTitle = tvTitle;
    this.tvTopNoticeOne = tvTopNoticeOne;
    this.tvTopNoticeTwo = tvTopNoticeTwo;
  }

  /**
   * Returns the RelativeLayout originally passed to bind, with its concrete type rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no LayoutParams from its
   * layout_ attributes until it is added to a container.
   */
  @NonNull
  public static ActivityCallHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root, which bind
    // needs, while a non-null parent still lets the root's layout parameters be built from it.
    View root = inflater.inflate(R.layout.activity_call_help, parent, false);
    // Adding the view is done explicitly; asking for attachment with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout; because lookups search only below rootView,
   * ids that other screens also declare, such as tv_address, tv_name and tv_title, match views of
   * this layout.
   */
  @NonNull
  public static ActivityCallHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check reassigns id before looking up its view, so on a break id names the first missing
    // view in this order; with both tv_count_down and tv_top_notice_two absent, the report names
    // tv_count_down.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.iv_start_state;
      ImageView ivStartState = ViewBindings.findChildViewById(rootView, id);
      if (ivStartState == null) {
        break missingId;
      }

      id = R.id.ll_order_count_down;
      LinearLayout llOrderCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCountDown == null) {
        break missingId;
      }

      id = R.id.ll_order_duration;
      LinearLayout llOrderDuration = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDuration == null) {
        break missingId;
      }

      id = R.id.rl_order_start_state;
      RelativeLayout rlOrderStartState = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderStartState == null) {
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_count_down_unit;
      TextView tvOrderCountDownUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCountDownUnit == null) {
        break missingId;
      }

      id = R.id.tv_order_duration;
      TextView tvOrderDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDuration == null) {
        break missingId;
      }

      id = R.id.tv_order_hint;
      TextView tvOrderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHint == null) {
        break missingId;
      }

      id = R.id.tv_start_state;
      TextView tvStartState = ViewBindings.findChildViewById(rootView, id);
      if (tvStartState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_notice_one;
      TextView tvTopNoticeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNoticeOne == null) {
        break missingId;
      }

      id = R.id.tv_top_notice_two;
      TextView tvTopNoticeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNoticeTwo == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups returned views; the cast to RelativeLayout comes last,
      // so a root of another type fails with ClassCastException instead of the missing-view
      // message.
      return new ActivityCallHelpBinding((RelativeLayout) rootView, ivBack, ivHeadPortrait,
          ivStartState, llOrderCountDown, llOrderDuration, rlOrderStartState, rlTitle, scrollView,
          tvAddress, tvCountDown, tvName, tvOrderCountDownUnit, tvOrderDuration, tvOrderHint,
          tvStartState, tvTitle, tvTopNoticeOne, tvTopNoticeTwo);
    }
    // Resolves the id to its package:type/entry resource name, so a missing tv_order_hint gives a
    // message ending in id/tv_order_hint instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
