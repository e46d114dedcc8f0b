/*
 * Binds the activity_old_main layout: a root RelativeLayout and fourteen descendants. They include
 * a BadgeView, four numbered guide images, lottery-related views, three tab containers, their
 * enclosing tab layout and an untyped View. inflate creates the tree and forwards its root to
 * bind. bind looks up all fourteen ids in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that carries that id's resource name. A returned binding holds
 * fourteen non-null final child references plus the root, and never changes them.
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

/**
 * Only bind calls the private constructor, so every instance results from a complete set of
 * lookups.
 */
public final class ActivityOldMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as the app's BadgeView, so the view with id badge_my must be that type, or bind
     * throws ClassCastException.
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
    public final LinearLayout mainTabHome;

    @NonNull
    public final LinearLayout mainTabMy;

    @NonNull
    public final LinearLayout mainTabStudy;

    @NonNull
    public final RelativeLayout rlGuidePage;

    @NonNull
    public final TextView tvLotteryView;

    /**
     * Plain View type, so whatever kind of view carries view_main_bottom_line is accepted.
     */
    @NonNull
    public final View viewMainBottomLine;

    private ActivityOldMainBinding(@NonNull RelativeLayout rootView, @NonNull BadgeView badgeMy,
            @NonNull ImageView ivGuide1, @NonNull ImageView ivGuide2, @NonNull ImageView ivGuide3,
            @NonNull ImageView ivGuide4, @NonNull ImageView ivLotteryClose, @NonNull LinearLayout llLotteryPage,
            @NonNull LinearLayout mainLayoutTab, @NonNull LinearLayout mainTabHome, @NonNull LinearLayout mainTabMy,
            @NonNull LinearLayout mainTabStudy, @NonNull RelativeLayout rlGuidePage, @NonNull TextView tvLotteryView,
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
        this.mainTabHome = mainTabHome;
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
    public static ActivityOldMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, leaving the root detached and without container-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOldMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root; with true it would return
        // parent, and bind would cast and search the wrong view.
        View root = inflater.inflate(R.layout.activity_old_main, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root already sits in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOldMainBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.badge_my;
            // The lookups run in constructor order, fourteen in all. A null stops the block at
            // once and later ids are not searched.
            BadgeView badgeMy = ViewBindings.findChildViewById(rootView, id);
            if (badgeMy == null) {
                break missingId;
            }

            id = R.id.iv_guide_1;
            // The four guide images are checked one by one. Example: if iv_guide_3 is missing, the
            // block breaks with id equal to R.id.iv_guide_3, and the ivGuide1 and ivGuide2 locals
            // are discarded.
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

            id = R.id.main_tab_home;
            LinearLayout mainTabHome = ViewBindings.findChildViewById(rootView, id);
            if (mainTabHome == null) {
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
            // Typed as View, so no narrowing cast can fail here; only a null result stops this
            // last lookup.
            View viewMainBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewMainBottomLine == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. Casting rootView throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityOldMainBinding((RelativeLayout) rootView, badgeMy, ivGuide1, ivGuide2, ivGuide3,
                    ivGuide4, ivLotteryClose, llLotteryPage, mainLayoutTab, mainTabHome, mainTabMy, mainTabStudy,
                    rlGuidePage, tvLotteryView, viewMainBottomLine);
        }
        // getResourceName turns the id left by the break into a package:id/name string. For the
        // iv_guide_3 example above, the message ends with iv_guide_3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
