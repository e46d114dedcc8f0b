/*
 * Holds direct references to the views of the registration screen layout: four text inputs, the
 * agreement checkbox and its row, the back image, and four text views. Callers get an instance
 * from inflate, which builds the layout and passes its root to bind, or from bind on a view tree
 * they already have. bind looks up eleven child views by id in a fixed order, and the binding
 * exists only when all of them were found. The first missing id ends the process with an exception
 * that names it.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view to hand to setContentView or add to a container.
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
  public final EditText editPasswordAgain;

  @NonNull
  public final EditText editVerificationCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCheckAgreement;

  @NonNull
  public final TextView tvAgreementText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a view.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbxAgreement,
      @NonNull EditText editAccount, @NonNull EditText editPassword,
      @NonNull EditText editPasswordAgain, @NonNull EditText editVerificationCode,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCheckAgreement,
      @NonNull TextView tvAgreementText, @NonNull TextView tvConfirm, @NonNull TextView tvCountdown,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbxAgreement = cbxAgreement;
    this.editAccount = editAccount;
    this.editPassword = editPassword;
    this.editPasswordAgain = editPasswordAgain;
    this.editVerificationCode = editVerificationCode;
    this.ivBack = ivBack;
    this.llCheckAgreement = llCheckAgreement;
    this.tvAgreementText = tvAgreementText;
    this.tvConfirm = tvConfirm;
    this.tvCountdown = tvCountdown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root is returned detached and without
    // layout parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept away from the inflater, which always gets false. The parent still
    // lets the inflater build the root's layout parameters, and the manual addView below does the
    // attaching. With attachToParent true and parent null, that call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before searching and breaks out of this block on a null result, so the
    // code after the block knows which view was missing. For example, if the three edit fields
    // before it are found but edit_verification_code is not, id is R.id.edit_verification_code
    // when control reaches the throw.
    missingId: {
      id = R.id.cbx_agreement;
      // The generic result is cast to CheckBox on assignment, so a view with this id but another
      // class throws ClassCastException rather than being reported as missing.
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

      id = R.id.edit_password_again;
      EditText editPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordAgain == null) {
        break missingId;
      }

      id = R.id.edit_verification_code;
      EditText editVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (editVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded. The cast to RelativeLayout throws
      // ClassCastException if the layout's top element is of another type.
      return new ActivityRegisterBinding((RelativeLayout) rootView, cbxAgreement, editAccount,
          editPassword, editPasswordAgain, editVerificationCode, ivBack, llCheckAgreement,
          tvAgreementText, tvConfirm, tvCountdown, tvTitle);
    }
    // Converts the numeric id to its full resource name so the NullPointerException message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
