/*
 * Binds the main screen's layout, giving callers typed, non-null references to the badge, four
 * guide images, the lottery overlay pieces, the tab bar with its four tabs, and a bottom divider
 * view. inflate loads R.layout.activity_main, attaches it if asked, and passes the root to bind.
 * bind resolves each id in a fixed order and either builds the object through the private
 * constructor or throws, naming the first absent id. Instances hold only final references into
 * that one view tree.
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
import com.ixtetro.djx.health.view.BadgeView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the root to that type; getRoot is the
   * only way out.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own BadgeView, so badge_my must be declared with that class or the
   * assignment in bind fails its cast.
   */
  @NonNull
  public final BadgeView badgeMy;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivGuide3;

  @NonNull
  public final ImageView ivGuide4;

  @NonNull
  public final ImageView ivLotteryClose;

  @NonNull
  public final LinearLayout llLotteryPage;

  @NonNull
  public final LinearLayout mainLayoutTab;

  @NonNull
  public final LinearLayout mainTabDevice;

  @NonNull
  public final LinearLayout mainTabHealth;

  @NonNull
  public final LinearLayout mainTabMy;

  @NonNull
  public final LinearLayout mainTabService;

  /**
   * Looked up as a child by id, so it is a different view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlGuidePage;

  @NonNull
  public final TextView tvLotteryView;

  /**
   * Declared as plain View, so a view of any type with the id view_main_bottom_line satisfies the
   * binding.
   */
  @NonNull
  public final View viewMainBottomLine;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView badgeMy,
      @NonNull ImageView ivGuide1, @NonNull ImageView ivGuide2, @NonNull ImageView ivGuide3,
      @NonNull ImageView ivGuide4, @NonNull ImageView ivLotteryClose,
      @NonNull LinearLayout llLotteryPage, @NonNull LinearLayout mainLayoutTab,
      @NonNull LinearLayout mainTabDevice, @NonNull LinearLayout mainTabHealth,
      @NonNull LinearLayout mainTabMy, @NonNull LinearLayout mainTabService,
      @NonNull RelativeLayout rlGuidePage, @NonNull TextView tvLotteryView,
      @NonNull View viewMainBottomLine) {
    this.rootView = rootView;
    this.badgeMy = badgeMy;
    this.ivGuide1 = ivGuide1;
    this.ivGuide2 = ivGuide2;
    this.ivGuide3 = ivGuide3;
    this.ivGuide4 = ivGuide4;
    this.ivLotteryClose = ivLotteryClose;
    this.llLotteryPage = llLotteryPage;
    this.mainLayoutTab = mainLayoutTab;
    this.mainTabDevice = mainTabDevice;
    this.mainTabHealth = mainTabHealth;
    this.mainTabMy = mainTabMy;
    this.mainTabService = mainTabService;
    this.rlGuidePage = rlGuidePage;
    this.tvLotteryView = tvLotteryView;
    this.viewMainBottomLine = viewMainBottomLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout for callers that need layout-specific
   * methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the tree comes back detached and its root's layout attributes are resolved
   * only once the caller adds it to a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but never letting the inflater attach means the layout params suit parent's
    // type, and attaching stays under the flag below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen lookups run from badge_my to view_main_bottom_line, and id always holds the one being
   * tried. Example: if only main_tab_my is absent, the first ten lookups succeed, the eleventh
   * breaks out, and the exception reports main_tab_my.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.badge_my;
      BadgeView badgeMy = ViewBindings.findChildViewById(rootView, id);
      if (badgeMy == null) {
        break missingId;
      }

      id = R.id.iv_guide_1;
      ImageView ivGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_2;
      ImageView ivGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.iv_guide_3;
      ImageView ivGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide3 == null) {
        break missingId;
      }

      id = R.id.iv_guide_4;
      ImageView ivGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide4 == null) {
        break missingId;
      }

      id = R.id.iv_lottery_close;
      ImageView ivLotteryClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLotteryClose == null) {
        break missingId;
      }

      id = R.id.ll_lottery_page;
      LinearLayout llLotteryPage = ViewBindings.findChildViewById(rootView, id);
      if (llLotteryPage == null) {
        break missingId;
      }

      id = R.id.main_layout_tab;
      LinearLayout mainLayoutTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutTab == null) {
        break missingId;
      }

      id = R.id.main_tab_device;
      LinearLayout mainTabDevice = ViewBindings.findChildViewById(rootView, id);
      if (mainTabDevice == null) {
        break missingId;
      }

      id = R.id.main_tab_health;
      LinearLayout mainTabHealth = ViewBindings.findChildViewById(rootView, id);
      if (mainTabHealth == null) {
        break missingId;
      }

      id = R.id.main_tab_my;
      LinearLayout mainTabMy = ViewBindings.findChildViewById(rootView, id);
      if (mainTabMy == null) {
        break missingId;
      }

      id = R.id.main_tab_service;
      LinearLayout mainTabService = ViewBindings.findChildViewById(rootView, id);
      if (mainTabService == null) {
        break missingId;
      }

      id = R.id.rl_guide_page;
      RelativeLayout rlGuidePage = ViewBindings.findChildViewById(rootView, id);
      if (rlGuidePage == null) {
        break missingId;
      }

      id = R.id.tv_lottery_view;
      TextView tvLotteryView = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryView == null) {
        break missingId;
      }

      id = R.id.view_main_bottom_line;
      View viewMainBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMainBottomLine == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, badgeMy, ivGuide1, ivGuide2,
          ivGuide3, ivGuide4, ivLotteryClose, llLotteryPage, mainLayoutTab, mainTabDevice,
          mainTabHealth, mainTabMy, mainTabService, rlGuidePage, tvLotteryView, viewMainBottomLine);
    }
    // Resolves the integer id to its package:type/entry name so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view always surfaces as this NullPointerException, and no partially filled binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
