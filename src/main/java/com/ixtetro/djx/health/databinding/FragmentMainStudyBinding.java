/*
 * Wraps the fragment_main_study layout, rooted at a RelativeLayout, and exposes fourteen of its
 * descendants. Among them are paired daily_health and driver_safety image, text and container
 * views, an SRListLayout and an empty-list view. The inflate overloads create the views and pass
 * the root to bind, which finds each child by id in a fixed order and only then constructs the
 * instance, so every public field is non-null. A missing child makes bind throw with that child's
 * resource name instead of returning a partial object.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

import lib.extend.view.swipeRefresh.SRListLayout;

public final class FragmentMainStudyBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind received, cast to RelativeLayout once every lookup
   * has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dialogMask;

  @NonNull
  public final ImageView ivTabBg;

  @NonNull
  public final ImageView ivTabDailyHealth;

  @NonNull
  public final ImageView ivTabDriverSafety;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout listEmptyView;

  @NonNull
  public final LinearLayout llTabDailyHealth;

  @NonNull
  public final LinearLayout llTabDriverSafety;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final SRListLayout srListLayout;

  @NonNull
  public final TextView tvTabDailyHealth;

  @NonNull
  public final TextView tvTabDriverSafety;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to build one. Arguments are positional and several share a
   * type, so the order here must stay in step with the call in bind.
   */
  private FragmentMainStudyBinding(@NonNull RelativeLayout rootView, @NonNull View dialogMask,
      @NonNull ImageView ivTabBg, @NonNull ImageView ivTabDailyHealth,
      @NonNull ImageView ivTabDriverSafety, @NonNull View line,
      @NonNull RelativeLayout listEmptyView, @NonNull LinearLayout llTabDailyHealth,
      @NonNull LinearLayout llTabDriverSafety, @NonNull RelativeLayout rlTab,
      @NonNull SRListLayout srListLayout, @NonNull TextView tvTabDailyHealth,
      @NonNull TextView tvTabDriverSafety, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.dialogMask = dialogMask;
    this.ivTabBg = ivTabBg;
    this.ivTabDailyHealth = ivTabDailyHealth;
    this.ivTabDriverSafety = ivTabDriverSafety;
    this.line = line;
    this.listEmptyView = listEmptyView;
    this.llTabDailyHealth = llTabDailyHealth;
    this.llTabDriverSafety = llTabDriverSafety;
    this.rlTab = rlTab;
    this.srListLayout = srListLayout;
    this.tvTabDailyHealth = tvTabDailyHealth;
    this.tvTabDriverSafety = tvTabDriverSafety;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes go unused and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root even when parent is given; the optional
    // addView below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block and skips construction; the only way past the block without
    // throwing is the return at its end.
    missingId: {
      // id is updated before each lookup. If, say, sr_list_layout is missing, the block exits at
      // the tenth check with id equal to R.id.sr_list_layout.
      id = R.id.dialog_mask;
      View dialogMask = ViewBindings.findChildViewById(rootView, id);
      if (dialogMask == null) {
        break missingId;
      }

      id = R.id.iv_tab_bg;
      ImageView ivTabBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBg == null) {
        break missingId;
      }

      id = R.id.iv_tab_daily_health;
      ImageView ivTabDailyHealth = ViewBindings.findChildViewById(rootView, id);
      if (ivTabDailyHealth == null) {
        break missingId;
      }

      id = R.id.iv_tab_driver_safety;
      ImageView ivTabDriverSafety = ViewBindings.findChildViewById(rootView, id);
      if (ivTabDriverSafety == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list_empty_view;
      RelativeLayout listEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_tab_daily_health;
      LinearLayout llTabDailyHealth = ViewBindings.findChildViewById(rootView, id);
      if (llTabDailyHealth == null) {
        break missingId;
      }

      id = R.id.ll_tab_driver_safety;
      LinearLayout llTabDriverSafety = ViewBindings.findChildViewById(rootView, id);
      if (llTabDriverSafety == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      // SRListLayout comes from lib.extend.view.swipeRefresh. If the layout puts a different class
      // under this id, the assignment throws ClassCastException instead of the missing-view
      // exception.
      id = R.id.sr_list_layout;
      SRListLayout srListLayout = ViewBindings.findChildViewById(rootView, id);
      if (srListLayout == null) {
        break missingId;
      }

      id = R.id.tv_tab_daily_health;
      TextView tvTabDailyHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDailyHealth == null) {
        break missingId;
      }

      id = R.id.tv_tab_driver_safety;
      TextView tvTabDriverSafety = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDriverSafety == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all fourteen lookups, so a missing child is
      // reported before a wrong root type would surface.
      return new FragmentMainStudyBinding((RelativeLayout) rootView, dialogMask, ivTabBg,
          ivTabDailyHealth, ivTabDriverSafety, line, listEmptyView, llTabDailyHealth,
          llTabDriverSafety, rlTab, srListLayout, tvTabDailyHealth, tvTabDriverSafety, tvTitle,
          viewLine);
    }
    // getResourceName gives a name like package:id/view_line for the id that failed, so the
    // exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
