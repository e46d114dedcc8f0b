/*
 * Holds direct references to the eight views of the quick-login screen layout: the agreement
 * checkbox and its row, the back and icon images, and four text views. An instance comes from
 * inflate, which builds the layout and hands its root to bind, or from bind on an existing tree.
 * bind looks up each view by id in a fixed order and constructs the binding only if every one is
 * found. Otherwise it throws, naming the first id that was missing.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class ActivityQuickLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbxAgreement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llCheckAgreement;

  @NonNull
  public final TextView tvAgreementText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvQuickLoginHint;

  /**
   * Called only from bind after every lookup has succeeded, which is what keeps all the public
   * fields non-null.
   */
  private ActivityQuickLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbxAgreement, @NonNull ImageView ivBack, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llCheckAgreement, @NonNull TextView tvAgreementText,
      @NonNull TextView tvConfirm, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvQuickLoginHint) {
    this.rootView = rootView;
    this.cbxAgreement = cbxAgreement;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.llCheckAgreement = llCheckAgreement;
    this.tvAgreementText = tvAgreementText;
    this.tvConfirm = tvConfirm;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvQuickLoginHint = tvQuickLoginHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done by the addView below,
    // which throws a NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id identifies
    // the view that was not found. Lookups run in the order listed, so when several views are
    // missing, only the first, cbx_agreement, is reported.
    missingId: {
      id = R.id.cbx_agreement;
      // findChildViewById searches the descendants of rootView. Its result is cast to CheckBox
      // when assigned, so a view with this id but a different type throws ClassCastException
      // rather than reaching the null check.
      CheckBox cbxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbxAgreement == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_check_agreement;
      LinearLayout llCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement_text;
      TextView tvAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_quick_login_hint;
      TextView tvQuickLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLoginHint == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root that is not a
      // RelativeLayout fails with ClassCastException at this point.
      return new ActivityQuickLoginBinding((RelativeLayout) rootView, cbxAgreement, ivBack, ivIcon,
          llCheckAgreement, tvAgreementText, tvConfirm, tvPhoneNumber, tvQuickLoginHint);
    }
    // The numeric id is turned into its resource name so the message shows a readable view name,
    // not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
