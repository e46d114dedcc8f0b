/*
 * Holds direct references to the views of the main screen layout: the badge, the guide page and
 * its four images, the lottery page with its close image and text, the tab bar and its two tabs,
 * and a bottom line view. inflate builds the layout and gives its root to bind, and bind can also
 * be used on an existing tree. bind looks up thirteen child views by id in a fixed order and
 * constructs the binding only when every lookup returns a view. Otherwise it throws with the name
 * of the first missing id, so every field is non-null on any instance.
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

public final class ActivitySimpleMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own BadgeView, so the view under badge_my must be that class or a subclass,
   * or bind fails with ClassCastException.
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
  public final LinearLayout mainTabMy;

  @NonNull
  public final LinearLayout mainTabStudy;

  @NonNull
  public final RelativeLayout rlGuidePage;

  @NonNull
  public final TextView tvLotteryView;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under view_main_bottom_line.
   */
  @NonNull
  public final View viewMainBottomLine;

  /**
   * Only bind calls this, and only after all thirteen lookups have returned a view.
   */
  private ActivitySimpleMainBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView badgeMy,
      @NonNull ImageView ivGuide1, @NonNull ImageView ivGuide2, @NonNull ImageView ivGuide3,
      @NonNull ImageView ivGuide4, @NonNull ImageView ivLotteryClose,
      @NonNull LinearLayout llLotteryPage, @NonNull LinearLayout mainLayoutTab,
      @NonNull LinearLayout mainTabMy, @NonNull LinearLayout mainTabStudy,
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
    this.mainTabMy = mainTabMy;
    this.mainTabStudy = mainTabStudy;
    this.rlGuidePage = rlGuidePage;
    this.tvLotteryView = tvLotteryView;
    this.viewMainBottomLine = viewMainBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment. The caller then places getRoot() in a container or
    // sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching, with the parent passed only for layout
    // parameters. The addView below attaches when asked and throws a NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_simple_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every search and is not changed after a failure, so a break out of this
    // block carries the missing view's id to the throw below. When iv_guide_1 through iv_guide_3
    // are found but iv_guide_4 is not, id is R.id.iv_guide_4 and that is the name reported.
    // Because lookups stop at the first miss, at most one missing view is reported per call.
    missingId: {
      id = R.id.badge_my;
      // findChildViewById searches below rootView, and the assignment casts its result to
      // BadgeView. A view of the wrong class throws ClassCastException rather than being treated
      // as missing.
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

      id = R.id.main_tab_my;
      LinearLayout mainTabMy = ViewBindings.findChildViewById(rootView, id);
      if (mainTabMy == null) {
        break missingId;
      }

      id = R.id.main_tab_study;
      LinearLayout mainTabStudy = ViewBindings.findChildViewById(rootView, id);
      if (mainTabStudy == null) {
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

      // Reached only when all thirteen lookups succeed. The root is then cast to RelativeLayout,
      // which throws ClassCastException if the layout's top element is another type.
      return new ActivitySimpleMainBinding((RelativeLayout) rootView, badgeMy, ivGuide1, ivGuide2,
          ivGuide3, ivGuide4, ivLotteryClose, llLotteryPage, mainLayoutTab, mainTabMy, mainTabStudy,
          rlGuidePage, tvLotteryView, viewMainBottomLine);
    }
    // The numeric id is resolved to its resource name so the error message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
