/*
 * Holds direct references to the views of the online medical screen layout, so callers do not have
 * to look them up by id again. The inflate overloads build the view tree and pass its root to
 * bind, and bind can also be called on a tree that already exists. bind looks up six child views
 * in a fixed order and either returns a complete binding whose fields never change or throws, so
 * every public field is non-null on any instance.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class ActivityOnlineMedicalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlReportTitle;

  @NonNull
  public final TextView tvDiseaseDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserInfoTitle;

  private ActivityOnlineMedicalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlReportTitle, @NonNull TextView tvDiseaseDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvUserInfo, @NonNull TextView tvUserInfoTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlReportTitle = rlReportTitle;
    this.tvDiseaseDesc = tvDiseaseDesc;
    this.tvTitle = tvTitle;
    this.tvUserInfo = tvUserInfo;
    this.tvUserInfoTitle = tvUserInfoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from, so
    // the root's own layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout parameters are built against
    // it. Attaching always happens through the explicit addView below, so attachToParent set to
    // true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_online_medical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineMedicalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the shared error path after the block. id always holds the
    // id of the lookup that just ran, so on a break it names the missing view. If iv_back is found
    // but rl_report_title is not, id is R.id.rl_report_title when the break happens.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_report_title;
      RelativeLayout rlReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_disease_desc;
      TextView tvDiseaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_info_title;
      TextView tvUserInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new ActivityOnlineMedicalBinding((RelativeLayout) rootView, ivBack, rlReportTitle,
          tvDiseaseDesc, tvTitle, tvUserInfo, tvUserInfoTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
