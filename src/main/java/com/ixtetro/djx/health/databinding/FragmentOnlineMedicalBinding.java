/*
 * Holds typed references to the views of the fragment_online_medical layout, whose root is a
 * FrameLayout holding a top bar, title rows, a warning block and several text views. Callers get
 * an instance from inflate, which builds the view tree and passes it to bind, or they call bind
 * directly on a tree that already exists. bind resolves every required child by id and calls the
 * private constructor only once all of them are found. Each field is final and set exactly once,
 * so a binding keeps pointing at the views of the tree it was bound to.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

/**
 * 在线问诊
 */
public final class FragmentOnlineMedicalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a FrameLayout rather than a plain
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout fragmentChatTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final RelativeLayout rlReportTitle;

  @NonNull
  public final RelativeLayout rlTopTitle;

  @NonNull
  public final TextView tvComplainFeedback;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvDiseaseDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserInfoTitle;

  private FragmentOnlineMedicalBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout fragmentChatTop, @NonNull ImageView ivBack,
      @NonNull LinearLayout llWarn, @NonNull RelativeLayout rlReportTitle,
      @NonNull RelativeLayout rlTopTitle, @NonNull TextView tvComplainFeedback,
      @NonNull TextView tvConvert, @NonNull TextView tvDiseaseDesc, @NonNull TextView tvTitle,
      @NonNull TextView tvUserInfo, @NonNull TextView tvUserInfoTitle) {
    this.rootView = rootView;
    this.fragmentChatTop = fragmentChatTop;
    this.ivBack = ivBack;
    this.llWarn = llWarn;
    this.rlReportTitle = rlReportTitle;
    this.rlTopTitle = rlTopTitle;
    this.tvComplainFeedback = tvComplainFeedback;
    this.tvConvert = tvConvert;
    this.tvDiseaseDesc = tvDiseaseDesc;
    this.tvTitle = tvTitle;
    this.tvUserInfo = tvUserInfo;
    this.tvUserInfoTitle = tvUserInfoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere,
    // so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching
    // stays false here and is done by hand below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.fragment_online_medical, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineMedicalBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on an early exit it still holds the id of the first
    // child that was not found.
    int id;
    // Breaking out of this labelled block skips the constructor and drops to the error path;
    // reaching the return means all eleven children were found.
    missingId: {
      id = R.id.fragment_chat_top;
      RelativeLayout fragmentChatTop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_warn;
      LinearLayout llWarn = ViewBindings.findChildViewById(rootView, id);
      if (llWarn == null) {
        break missingId;
      }

      id = R.id.rl_report_title;
      RelativeLayout rlReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlReportTitle == null) {
        break missingId;
      }

      id = R.id.rl_top_title;
      RelativeLayout rlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_complain_feedback;
      TextView tvComplainFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvComplainFeedback == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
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

      // The cast throws a ClassCastException if bind is given a tree whose root is not a
      // FrameLayout.
      return new FragmentOnlineMedicalBinding((FrameLayout) rootView, fragmentChatTop, ivBack,
          llWarn, rlReportTitle, rlTopTitle, tvComplainFeedback, tvConvert, tvDiseaseDesc, tvTitle,
          tvUserInfo, tvUserInfoTitle);
    }
    // Lookups run in field order and stop at the first failure, so only one id is reported: if
    // fragment_chat_top is found but iv_back is not, id equals R.id.iv_back here and the message
    // ends with its full resource name, such as package:id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
