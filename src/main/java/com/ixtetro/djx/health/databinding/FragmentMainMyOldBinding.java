/*
 * Wraps the view tree of the fragment_main_my_old layout, whose root must be a LinearLayout, and
 * gives typed access to 35 of its descendants. The inflate overloads turn the layout resource into
 * views and pass the root to bind. bind looks up each required child by id in a fixed order and
 * builds the instance only when every lookup succeeds. If any child is absent, bind throws with
 * that child's resource name, so callers get either a complete object or none. All fields are
 * final and set once in the private constructor, so an instance never changes which views it
 * points to.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.view.MyViewPager;

import lib.extend.network.image.NetworkImageView;

public final class FragmentMainMyOldBinding implements ViewBinding {
  /**
   * This is the same object that bind received, held as its LinearLayout type and handed out by
   * getRoot; the public fields below are all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null for the life of the object, because bind reaches the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final NetworkImageView ivAvatar;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llCallUp;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llHelpCenter;

  @NonNull
  public final LinearLayout llMyOrder;

  @NonNull
  public final LinearLayout llMySafeguard;

  @NonNull
  public final LinearLayout llOfficialAccount;

  @NonNull
  public final LinearLayout llOfficialIntro;

  @NonNull
  public final LinearLayout llProfileAlreadyLogin;

  @NonNull
  public final LinearLayout llProfileNotLogin;

  @NonNull
  public final LinearLayout llTopBtn;

  @NonNull
  public final LinearLayout llVideoAccount;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final RelativeLayout rlNotCertified;

  /**
   * Declared as a LinearLayout, matching the type bind fetches for rl_not_certified_title; if the
   * layout puts another view class under that id, bind fails with ClassCastException at the
   * assignment rather than with the missing-view exception.
   */
  @NonNull
  public final LinearLayout rlNotCertifiedTitle;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout tabIndicator;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContactUsPhone;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginReminder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotCertified;

  @NonNull
  public final TextView tvNotCertifiedHint;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToCertified;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewNotCertified;

  @NonNull
  public final View viewTopBg;

  /**
   * MyViewPager is the app's own class; bind requires the view under viewpager_safeguard_card to
   * be that class or a subclass of it.
   */
  @NonNull
  public final MyViewPager viewpagerSafeguardCard;

  /**
   * Private, so instances come only from bind. Parameters are matched by position, and many share
   * the type LinearLayout or TextView, so reordering them here or in bind's call would still
   * compile yet point fields at the wrong views.
   */
  private FragmentMainMyOldBinding(@NonNull LinearLayout rootView, @NonNull NetworkImageView ivAvatar,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llCallUp,
      @NonNull LinearLayout llContactUs, @NonNull LinearLayout llHelpCenter,
      @NonNull LinearLayout llMyOrder, @NonNull LinearLayout llMySafeguard,
      @NonNull LinearLayout llOfficialAccount, @NonNull LinearLayout llOfficialIntro,
      @NonNull LinearLayout llProfileAlreadyLogin, @NonNull LinearLayout llProfileNotLogin,
      @NonNull LinearLayout llTopBtn, @NonNull LinearLayout llVideoAccount,
      @NonNull RelativeLayout rlAgreement, @NonNull RelativeLayout rlNotCertified,
      @NonNull LinearLayout rlNotCertifiedTitle, @NonNull RelativeLayout rlProfile,
      @NonNull RelativeLayout rlTop, @NonNull ScrollView scrollView,
      @NonNull LinearLayout tabIndicator, @NonNull TextView tvAccount, @NonNull TextView tvAgreement,
      @NonNull TextView tvContactUsPhone, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginReminder, @NonNull TextView tvName,
      @NonNull TextView tvNotCertified, @NonNull TextView tvNotCertifiedHint,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTitle,
      @NonNull TextView tvToCertified, @NonNull View viewBottomBg, @NonNull View viewNotCertified,
      @NonNull View viewTopBg, @NonNull MyViewPager viewpagerSafeguardCard) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAboutUs = llAboutUs;
    this.llCallUp = llCallUp;
    this.llContactUs = llContactUs;
    this.llHelpCenter = llHelpCenter;
    this.llMyOrder = llMyOrder;
    this.llMySafeguard = llMySafeguard;
    this.llOfficialAccount = llOfficialAccount;
    this.llOfficialIntro = llOfficialIntro;
    this.llProfileAlreadyLogin = llProfileAlreadyLogin;
    this.llProfileNotLogin = llProfileNotLogin;
    this.llTopBtn = llTopBtn;
    this.llVideoAccount = llVideoAccount;
    this.rlAgreement = rlAgreement;
    this.rlNotCertified = rlNotCertified;
    this.rlNotCertifiedTitle = rlNotCertifiedTitle;
    this.rlProfile = rlProfile;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.tabIndicator = tabIndicator;
    this.tvAccount = tvAccount;
    this.tvAgreement = tvAgreement;
    this.tvContactUsPhone = tvContactUsPhone;
    this.tvLogin = tvLogin;
    this.tvLoginReminder = tvLoginReminder;
    this.tvName = tvName;
    this.tvNotCertified = tvNotCertified;
    this.tvNotCertifiedHint = tvNotCertifiedHint;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitle = tvTitle;
    this.tvToCertified = tvToCertified;
    this.viewBottomBg = viewBottomBg;
    this.viewNotCertified = viewNotCertified;
    this.viewTopBg = viewTopBg;
    this.viewpagerSafeguardCard = viewpagerSafeguardCard;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers need no cast to use the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied against any
   * container, and the result is left unattached.
   */
  @NonNull
  public static FragmentMainMyOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout parameters for the root; attachToParent true requires
   * a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMainMyOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; with true it would return
    // parent instead, and bind would then run its lookups and its LinearLayout cast on the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_main_my_old, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, means the returned binding still wraps the inflated root
      // and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from fragment_main_my_old. Throws NullPointerException naming
   * the first missing id, or ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static FragmentMainMyOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below; the
    // only normal exit from the block is the return at its end.
    missingId: {
      // id is set before every lookup, so when a break fires it still holds the id just searched
      // for. For example, if ll_call_up is absent, the block stops at the third check with id
      // equal to R.id.ll_call_up, and the later lookups never run.
      id = R.id.iv_avatar;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view
      // carries the id; its generic return type is inferred from the local variable.
      NetworkImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_call_up;
      LinearLayout llCallUp = ViewBindings.findChildViewById(rootView, id);
      if (llCallUp == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.ll_help_center;
      LinearLayout llHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (llHelpCenter == null) {
        break missingId;
      }

      id = R.id.ll_my_order;
      LinearLayout llMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrder == null) {
        break missingId;
      }

      id = R.id.ll_my_safeguard;
      LinearLayout llMySafeguard = ViewBindings.findChildViewById(rootView, id);
      if (llMySafeguard == null) {
        break missingId;
      }

      id = R.id.ll_official_account;
      LinearLayout llOfficialAccount = ViewBindings.findChildViewById(rootView, id);
      if (llOfficialAccount == null) {
        break missingId;
      }

      id = R.id.ll_official_intro;
      LinearLayout llOfficialIntro = ViewBindings.findChildViewById(rootView, id);
      if (llOfficialIntro == null) {
        break missingId;
      }

      id = R.id.ll_profile_already_login;
      LinearLayout llProfileAlreadyLogin = ViewBindings.findChildViewById(rootView, id);
      if (llProfileAlreadyLogin == null) {
        break missingId;
      }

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

      id = R.id.ll_video_account;
      LinearLayout llVideoAccount = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAccount == null) {
        break missingId;
      }

      id = R.id.rl_agreement;
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_not_certified;
      RelativeLayout rlNotCertified = ViewBindings.findChildViewById(rootView, id);
      if (rlNotCertified == null) {
        break missingId;
      }

      id = R.id.rl_not_certified_title;
      LinearLayout rlNotCertifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlNotCertifiedTitle == null) {
        break missingId;
      }

      id = R.id.rl_profile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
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

      id = R.id.tab_indicator;
      LinearLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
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

      id = R.id.tv_contact_us_phone;
      TextView tvContactUsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsPhone == null) {
        break missingId;
      }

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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_certified;
      TextView tvNotCertified = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCertified == null) {
        break missingId;
      }

      id = R.id.tv_not_certified_hint;
      TextView tvNotCertifiedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNotCertifiedHint == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_certified;
      TextView tvToCertified = ViewBindings.findChildViewById(rootView, id);
      if (tvToCertified == null) {
        break missingId;
      }

      // The three plain View fields come back only as View, so nothing beyond the base View API is
      // assumed about them.
      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_not_certified;
      View viewNotCertified = ViewBindings.findChildViewById(rootView, id);
      if (viewNotCertified == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // This is the last of the 35 checks. Their order decides which id is reported when several
      // are missing, not whether binding succeeds.
      id = R.id.viewpager_safeguard_card;
      MyViewPager viewpagerSafeguardCard = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSafeguardCard == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass, so a layout missing a child
      // reports the missing id even if its root type is also wrong.
      return new FragmentMainMyOldBinding((LinearLayout) rootView, ivAvatar, llAboutUs, llCallUp,
          llContactUs, llHelpCenter, llMyOrder, llMySafeguard, llOfficialAccount, llOfficialIntro,
          llProfileAlreadyLogin, llProfileNotLogin, llTopBtn, llVideoAccount, rlAgreement,
          rlNotCertified, rlNotCertifiedTitle, rlProfile, rlTop, scrollView, tabIndicator,
          tvAccount, tvAgreement, tvContactUsPhone, tvLogin, tvLoginReminder, tvName, tvNotCertified,
          tvNotCertifiedHint, tvPrivacyPolicy, tvTitle, tvToCertified, viewBottomBg,
          viewNotCertified, viewTopBg, viewpagerSafeguardCard);
    }
    // Reached only through a break. getResourceName turns the stored int into a readable name of
    // the form package:id/entry, for example one ending in id/tv_name when tv_name was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name, so a crash log shows which view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
