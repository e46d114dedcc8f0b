/*
 * Binds the views of layout R.layout.fragment_main_my to typed public fields, so callers can reach
 * them without their own findViewById calls. Control runs from inflate to bind to the private
 * constructor. Inflate builds the view tree and can add it to a parent. Bind looks up each
 * required child by id in a fixed order, and the constructor only stores the results. The root
 * must be a SwipeRefreshLayout, exposed both through getRoot() and the swipeRefreshLayout field.
 * An instance is built only when every lookup succeeds; otherwise bind throws, naming the first id
 * it could not find.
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
import com.ixtetro.djx.health.view.MyViewPager;

import lib.extend.network.image.NetworkImageView;

/**
 * Every field is final and set once in the constructor. Bind calls that constructor only after
 * every lookup has returned non-null, so a caller holding an instance can use any field without a
 * null check. All fields refer to views inside the tree rooted at rootView.
 */
public final class FragmentMainMyBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot(). It is the same object as swipeRefreshLayout,
     * because bind passes the one rootView for both.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Typed as NetworkImageView, so the view at iv_avatar in the layout must be that class or a
     * subclass. The generic lookup in bind casts without checking, so a mismatch shows up as a
     * ClassCastException at the assignment there, not as the missing-view error.
     */
    @NonNull
    public final NetworkImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarDef;

    @NonNull
    public final ImageView ivEditUserInfo;

    @NonNull
    public final ImageView ivSafeguardEmpty;

    @NonNull
    public final ImageView ivTopNext;

    /**
     * Plain View type, so any view class at line_about_us satisfies the lookup and only its
     * absence can make bind fail; the same holds for the other line fields and viewTopBg.
     */
    @NonNull
    public final View lineAboutUs;

    @NonNull
    public final View lineMyIdentification;

    @NonNull
    public final View linePermissionManage;

    @NonNull
    public final View linePersonalInfoCollect;

    @NonNull
    public final LinearLayout llCardBlock;

    @NonNull
    public final LinearLayout llCardEmptyBlock;

    @NonNull
    public final LinearLayout llHelpCenter;

    @NonNull
    public final LinearLayout llList;

    @NonNull
    public final LinearLayout llLogout;

    @NonNull
    public final LinearLayout llMySafeguard;

    @NonNull
    public final LinearLayout llMyService;

    @NonNull
    public final LinearLayout llPoints;

    @NonNull
    public final LinearLayout llProfile;

    /**
     * Both this container and llProfileNotLogin are required at bind time. The layout must
     * therefore contain both, whatever the login state, and removing either makes bind throw.
     */
    @NonNull
    public final LinearLayout llProfileAlreadyLogin;

    @NonNull
    public final LinearLayout llProfileNotLogin;

    @NonNull
    public final LinearLayout llTopBtn;

    @NonNull
    public final RelativeLayout rlAgreement;

    @NonNull
    public final RelativeLayout rlSafeguardEmpty;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Not looked up by id: bind fills it by casting the root, so it aliases rootView and the value
     * of getRoot().
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LinearLayout tabIndicator;

    @NonNull
    public final TextView tvAboutUs;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvCardDetail;

    @NonNull
    public final TextView tvCardObtain;

    @NonNull
    public final TextView tvDailyAttendance;

    @NonNull
    public final TextView tvEmergencyContact;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginReminder;

    @NonNull
    public final TextView tvMyIdentification;

    @NonNull
    public final TextView tvMyPoints;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPermissionManage;

    @NonNull
    public final TextView tvPersonalInfoCollect;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvRemoveAccount;

    @NonNull
    public final TextView tvSecurityCardEndDate;

    @NonNull
    public final TextView tvSecurityCardTerm;

    @NonNull
    public final TextView tvSecurityCardTitle;

    @NonNull
    public final TextView tvSecurityCardUserName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewTopBg;

    /**
     * Declared with the app's MyViewPager type, so the element at viewpager_safeguard_card must be
     * that class or a subclass. Swapping in a different pager class makes the assignment in bind
     * throw a ClassCastException.
     */
    @NonNull
    public final MyViewPager viewpagerSafeguardCard;

    /**
     * Private, so bind is the only way to create an instance. Parameter order must match the
     * argument list in bind exactly. Many neighbouring parameters share a type, so a swap would
     * still compile but wire the wrong view to a field.
     */
    private FragmentMainMyBinding(@NonNull SwipeRefreshLayout rootView, @NonNull NetworkImageView ivAvatar,
            @NonNull ImageView ivAvatarDef, @NonNull ImageView ivEditUserInfo,
            @NonNull ImageView ivSafeguardEmpty, @NonNull ImageView ivTopNext, @NonNull View lineAboutUs,
            @NonNull View lineMyIdentification, @NonNull View linePermissionManage,
            @NonNull View linePersonalInfoCollect, @NonNull LinearLayout llCardBlock,
            @NonNull LinearLayout llCardEmptyBlock, @NonNull LinearLayout llHelpCenter,
            @NonNull LinearLayout llList, @NonNull LinearLayout llLogout,
            @NonNull LinearLayout llMySafeguard, @NonNull LinearLayout llMyService,
            @NonNull LinearLayout llPoints, @NonNull LinearLayout llProfile,
            @NonNull LinearLayout llProfileAlreadyLogin, @NonNull LinearLayout llProfileNotLogin,
            @NonNull LinearLayout llTopBtn, @NonNull RelativeLayout rlAgreement,
            @NonNull RelativeLayout rlSafeguardEmpty, @NonNull RelativeLayout rlTop,
            @NonNull ScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull LinearLayout tabIndicator, @NonNull TextView tvAboutUs, @NonNull TextView tvAccount,
            @NonNull TextView tvAgreement, @NonNull TextView tvCardDetail, @NonNull TextView tvCardObtain,
            @NonNull TextView tvDailyAttendance, @NonNull TextView tvEmergencyContact,
            @NonNull TextView tvFeedback, @NonNull TextView tvLogin, @NonNull TextView tvLoginReminder,
            @NonNull TextView tvMyIdentification, @NonNull TextView tvMyPoints, @NonNull TextView tvName,
            @NonNull TextView tvPermissionManage, @NonNull TextView tvPersonalInfoCollect,
            @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRemoveAccount,
            @NonNull TextView tvSecurityCardEndDate, @NonNull TextView tvSecurityCardTerm,
            @NonNull TextView tvSecurityCardTitle, @NonNull TextView tvSecurityCardUserName,
            @NonNull TextView tvTitle, @NonNull View viewTopBg, @NonNull MyViewPager viewpagerSafeguardCard) {
        // No null checks here: bind, the sole caller, has already rejected every null before
        // calling.
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivAvatarDef = ivAvatarDef;
        this.ivEditUserInfo = ivEditUserInfo;
        this.ivSafeguardEmpty = ivSafeguardEmpty;
        this.ivTopNext = ivTopNext;
        this.lineAboutUs = lineAboutUs;
        this.lineMyIdentification = lineMyIdentification;
        this.linePermissionManage = linePermissionManage;
        this.linePersonalInfoCollect = linePersonalInfoCollect;
        this.llCardBlock = llCardBlock;
        this.llCardEmptyBlock = llCardEmptyBlock;
        this.llHelpCenter = llHelpCenter;
        this.llList = llList;
        this.llLogout = llLogout;
        this.llMySafeguard = llMySafeguard;
        this.llMyService = llMyService;
        this.llPoints = llPoints;
        this.llProfile = llProfile;
        this.llProfileAlreadyLogin = llProfileAlreadyLogin;
        this.llProfileNotLogin = llProfileNotLogin;
        this.llTopBtn = llTopBtn;
        this.rlAgreement = rlAgreement;
        this.rlSafeguardEmpty = rlSafeguardEmpty;
        this.rlTop = rlTop;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabIndicator = tabIndicator;
        this.tvAboutUs = tvAboutUs;
        this.tvAccount = tvAccount;
        this.tvAgreement = tvAgreement;
        this.tvCardDetail = tvCardDetail;
        this.tvCardObtain = tvCardObtain;
        this.tvDailyAttendance = tvDailyAttendance;
        this.tvEmergencyContact = tvEmergencyContact;
        this.tvFeedback = tvFeedback;
        this.tvLogin = tvLogin;
        this.tvLoginReminder = tvLoginReminder;
        this.tvMyIdentification = tvMyIdentification;
        this.tvMyPoints = tvMyPoints;
        this.tvName = tvName;
        this.tvPermissionManage = tvPermissionManage;
        this.tvPersonalInfoCollect = tvPersonalInfoCollect;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRemoveAccount = tvRemoveAccount;
        this.tvSecurityCardEndDate = tvSecurityCardEndDate;
        this.tvSecurityCardTerm = tvSecurityCardTerm;
        this.tvSecurityCardTitle = tvSecurityCardTitle;
        this.tvSecurityCardUserName = tvSecurityCardUserName;
        this.tvTitle = tvTitle;
        this.viewTopBg = viewTopBg;
        this.viewpagerSafeguardCard = viewpagerSafeguardCard;
    }

    /**
     * Satisfies ViewBinding by returning the root the binding was made from, which is the same
     * object as the swipeRefreshLayout field.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no LayoutParams from a parent. The
        // caller must add the returned root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. That way inflate returns
        // the layout's own root rather than the parent, which is the SwipeRefreshLayout that bind
        // casts. Parent is still used to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_main_my, parent, false);
        // Precondition: parent must be non-null when attachToParent is true. Otherwise addView is
        // called on null and throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, and searches from root rather than from parent, so the lookups
        // see the same subtree whether or not it was attached.
        return bind(root);
    }

    /**
     * Validates and wraps an already-inflated tree, which may come from inflate or from anywhere
     * else; it inflates nothing itself. The root must be a SwipeRefreshLayout containing every
     * required id.
     */
    @NonNull
    public static FragmentMainMyBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // Labelled block: every failed lookup breaks out of it, skipping the return and reaching
        // the error code below. At that point id still holds the id of the lookup that failed.
        // Reaching the return means all lookups succeeded.
        missingId: {
            id = R.id.iv_avatar;
            // findChildViewById searches the tree below rootView and returns null when no view
            // carries the id. The result type comes from the receiving variable, through an
            // unchecked cast.
            NetworkImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_def;
            ImageView ivAvatarDef = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarDef == null) {
                break missingId;
            }

            id = R.id.iv_edit_user_info;
            ImageView ivEditUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivEditUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_safeguard_empty;
            ImageView ivSafeguardEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivSafeguardEmpty == null) {
                break missingId;
            }

            id = R.id.iv_top_next;
            ImageView ivTopNext = ViewBindings.findChildViewById(rootView, id);
            if (ivTopNext == null) {
                break missingId;
            }

            id = R.id.line_about_us;
            View lineAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (lineAboutUs == null) {
                break missingId;
            }

            id = R.id.line_my_identification;
            View lineMyIdentification = ViewBindings.findChildViewById(rootView, id);
            if (lineMyIdentification == null) {
                break missingId;
            }

            id = R.id.line_permission_manage;
            View linePermissionManage = ViewBindings.findChildViewById(rootView, id);
            if (linePermissionManage == null) {
                break missingId;
            }

            id = R.id.line_personal_info_collect;
            View linePersonalInfoCollect = ViewBindings.findChildViewById(rootView, id);
            if (linePersonalInfoCollect == null) {
                break missingId;
            }

            id = R.id.ll_card_block;
            LinearLayout llCardBlock = ViewBindings.findChildViewById(rootView, id);
            if (llCardBlock == null) {
                break missingId;
            }

            // ll_card_block and ll_card_empty_block are both required. The layout must keep both
            // the card area and its empty-state area, even if only one is shown at a time.
            id = R.id.ll_card_empty_block;
            LinearLayout llCardEmptyBlock = ViewBindings.findChildViewById(rootView, id);
            if (llCardEmptyBlock == null) {
                break missingId;
            }

            id = R.id.ll_help_center;
            LinearLayout llHelpCenter = ViewBindings.findChildViewById(rootView, id);
            if (llHelpCenter == null) {
                break missingId;
            }

            id = R.id.ll_list;
            LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.ll_logout;
            LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
            if (llLogout == null) {
                break missingId;
            }

            id = R.id.ll_my_safeguard;
            LinearLayout llMySafeguard = ViewBindings.findChildViewById(rootView, id);
            if (llMySafeguard == null) {
                break missingId;
            }

            id = R.id.ll_my_service;
            LinearLayout llMyService = ViewBindings.findChildViewById(rootView, id);
            if (llMyService == null) {
                break missingId;
            }

            id = R.id.ll_points;
            LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
            if (llPoints == null) {
                break missingId;
            }

            id = R.id.ll_profile;
            LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.ll_profile_already_login;
            LinearLayout llProfileAlreadyLogin = ViewBindings.findChildViewById(rootView, id);
            if (llProfileAlreadyLogin == null) {
                break missingId;
            }

            // Lookup order decides which id the error names. If ll_profile_not_login and tv_login
            // were both absent, the message would name ll_profile_not_login, because it is checked
            // first and the block stops there.
            id = R.id.ll_profile_not_login;
            LinearLayout llProfileNotLogin = ViewBindings.findChildViewById(rootView, id);
            if (llProfileNotLogin == null) {
                break missingId;
            }

            id = R.id.ll_top_btn;
            LinearLayout llTopBtn = ViewBindings.findChildViewById(rootView, id);
            if (llTopBtn == null) {
                break missingId;
            }

            id = R.id.rl_agreement;
            RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
            if (rlAgreement == null) {
                break missingId;
            }

            id = R.id.rl_safeguard_empty;
            RelativeLayout rlSafeguardEmpty = ViewBindings.findChildViewById(rootView, id);
            if (rlSafeguardEmpty == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root fills this field directly instead of through an id lookup, so no break can
            // happen here. If rootView is not a SwipeRefreshLayout, this cast throws a
            // ClassCastException rather than the missing-view NullPointerException. id still holds
            // the scroll view's id at this point, but nothing reads it before the next assignment.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tab_indicator;
            LinearLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.tv_about_us;
            TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUs == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_card_detail;
            TextView tvCardDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvCardDetail == null) {
                break missingId;
            }

            id = R.id.tv_card_obtain;
            TextView tvCardObtain = ViewBindings.findChildViewById(rootView, id);
            if (tvCardObtain == null) {
                break missingId;
            }

            id = R.id.tv_daily_attendance;
            TextView tvDailyAttendance = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyAttendance == null) {
                break missingId;
            }

            id = R.id.tv_emergency_contact;
            TextView tvEmergencyContact = ViewBindings.findChildViewById(rootView, id);
            if (tvEmergencyContact == null) {
                break missingId;
            }

            id = R.id.tv_feedback;
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            // Each TextView lookup also requires the element to be a TextView or subclass. A
            // different widget at tv_login would fail by cast, not by the missing-id path.
            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_login_reminder;
            TextView tvLoginReminder = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginReminder == null) {
                break missingId;
            }

            id = R.id.tv_my_identification;
            TextView tvMyIdentification = ViewBindings.findChildViewById(rootView, id);
            if (tvMyIdentification == null) {
                break missingId;
            }

            id = R.id.tv_my_points;
            TextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
            if (tvMyPoints == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_permission_manage;
            TextView tvPermissionManage = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionManage == null) {
                break missingId;
            }

            id = R.id.tv_personal_info_collect;
            TextView tvPersonalInfoCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalInfoCollect == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_remove_account;
            TextView tvRemoveAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveAccount == null) {
                break missingId;
            }

            // The four tv_security_card_* views are required alongside the pager and the card
            // blocks. A layout that drops any of them makes bind throw even when no card is being
            // shown.
            id = R.id.tv_security_card_end_date;
            TextView tvSecurityCardEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSecurityCardEndDate == null) {
                break missingId;
            }

            id = R.id.tv_security_card_term;
            TextView tvSecurityCardTerm = ViewBindings.findChildViewById(rootView, id);
            if (tvSecurityCardTerm == null) {
                break missingId;
            }

            id = R.id.tv_security_card_title;
            TextView tvSecurityCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecurityCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_security_card_user_name;
            TextView tvSecurityCardUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvSecurityCardUserName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_top_bg;
            View viewTopBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBg == null) {
                break missingId;
            }

            // Last lookup: passing this check is the only way to reach the return, so by then
            // every local declared above is non-null.
            id = R.id.viewpager_safeguard_card;
            MyViewPager viewpagerSafeguardCard = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerSafeguardCard == null) {
                break missingId;
            }

            // rootView and swipeRefreshLayout are the same object, so the binding's root and that
            // field alias each other. Arguments follow the constructor's parameter order one to
            // one.
            return new FragmentMainMyBinding((SwipeRefreshLayout) rootView, ivAvatar, ivAvatarDef,
                    ivEditUserInfo, ivSafeguardEmpty, ivTopNext, lineAboutUs, lineMyIdentification,
                    linePermissionManage, linePersonalInfoCollect, llCardBlock, llCardEmptyBlock,
                    llHelpCenter, llList, llLogout, llMySafeguard, llMyService, llPoints, llProfile,
                    llProfileAlreadyLogin, llProfileNotLogin, llTopBtn, rlAgreement,
                    rlSafeguardEmpty, rlTop, scrollView, swipeRefreshLayout, tabIndicator, tvAboutUs,
                    tvAccount, tvAgreement, tvCardDetail, tvCardObtain, tvDailyAttendance,
                    tvEmergencyContact, tvFeedback, tvLogin, tvLoginReminder, tvMyIdentification,
                    tvMyPoints, tvName, tvPermissionManage, tvPersonalInfoCollect, tvPrivacyPolicy,
                    tvRemoveAccount, tvSecurityCardEndDate, tvSecurityCardTerm, tvSecurityCardTitle,
                    tvSecurityCardUserName, tvTitle, viewTopBg, viewpagerSafeguardCard);
        }
        // Converts the failing id to its full resource name in package:type/entry form, for
        // example ending in id/tv_login when that lookup failed. The message then names the layout
        // entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported, because the block stops at the
        // first null. Bind throws instead of returning null, which keeps its @NonNull return
        // contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
