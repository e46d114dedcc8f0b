/*
 * Wraps the login screen's inflated layout so callers get typed, non-null references to its
 * agreement checkbox, three text inputs, icons, row containers and text views instead of repeated
 * id lookups. Both inflate overloads load R.layout.activity_login and hand the root to bind. bind
 * looks up every child by id and throws on the first absent one, and only when all are found does
 * it call the private constructor. An instance holds nothing but final references into that one
 * view tree, and getRoot returns the tree's top RelativeLayout.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the root to that type; callers reach it
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbxAgreement;

  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llCheckAgreement;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final TextView tvAgreementText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private so that instances come only from bind; it stores the references and does no checking
   * of its own.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbxAgreement,
      @NonNull EditText editAccount, @NonNull EditText editPassword,
      @NonNull EditText editVerificationCode, @NonNull ImageView ivAccount,
      @NonNull ImageView ivBack, @NonNull ImageView ivIcon, @NonNull ImageView ivPassword,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llCheckAgreement,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llVerificationCode,
      @NonNull TextView tvAgreementText, @NonNull TextView tvConfirm, @NonNull TextView tvCountdown,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.cbxAgreement = cbxAgreement;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
    this.editVerificationCode = editVerificationCode;
    this.ivAccount = ivAccount;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivPassword = ivPassword;
    this.llAccount = llAccount;
    this.llCheckAgreement = llCheckAgreement;
    this.llPassword = llPassword;
    this.llVerificationCode = llVerificationCode;
    this.tvAgreementText = tvAgreementText;
    this.tvConfirm = tvConfirm;
    this.tvCountdown = tvCountdown;
    this.tvForgotPassword = tvForgotPassword;
    this.tvRegister = tvRegister;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned tree is detached, and its root's layout attributes are not
   * resolved against any container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that suit the
    // parent's type, while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is absent the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, cbx_agreement first and tv_register last. id is overwritten
   * before each one so that, on failure, it names the exact view that was absent. Example: if only
   * tv_countdown is missing, the first fourteen lookups succeed, id holds R.id.tv_countdown, and
   * the exception names that id.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cbx_agreement;
      // findChildViewById returns null when no view under rootView has the id. A view with the id
      // but of another type fails the cast on assignment with ClassCastException instead.
      CheckBox cbxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbxAgreement == null) {
        break missingId;
      }

      id = R.id.edit_account;
      EditText editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_verification_code;
      EditText editVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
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

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_check_agreement;
      LinearLayout llCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAgreement == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_verification_code;
      LinearLayout llVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationCode == null) {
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

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, cbxAgreement, editAccount,
          editPassword, editVerificationCode, ivAccount, ivBack, ivIcon, ivPassword, llAccount,
          llCheckAgreement, llPassword, llVerificationCode, tvAgreementText, tvConfirm,
          tvCountdown, tvForgotPassword, tvRegister);
    }
    // getResourceName gives the full package:type/entry form, ending in id/tv_register for
    // example, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent required view ends in this NullPointerException, and no binding object is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
