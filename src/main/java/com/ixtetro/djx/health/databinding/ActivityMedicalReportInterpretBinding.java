/*
 * Binds the seven child views of the activity_medical_report_interpret layout to final fields.
 * Both inflate methods lead into bind, and bind either builds the binding from all seven views or
 * throws a NullPointerException naming the first id it could not find. The root is kept as a
 * RelativeLayout and returned by getRoot.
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

public final class ActivityMedicalReportInterpretBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so any widget class given the id line in the layout satisfies this
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvReportDesc;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityMedicalReportInterpretBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull View line, @NonNull LinearLayout llMain,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvReportDesc,
      @NonNull TextView tvReportTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.line = line;
    this.llMain = llMain;
    this.rlTitle = rlTitle;
    this.tvReportDesc = tvReportDesc;
    this.tvReportTitle = tvReportTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalReportInterpretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalReportInterpretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, the view bind
    // expects; parent only supplies layout parameters, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_medical_report_interpret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalReportInterpretBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be reported by name.
    int id;
    // The seven lookups run in field order and the first null breaks to the throw, so for a layout
    // without ll_main, iv_back and line are found and the error names ll_main.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_desc;
      TextView tvReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDesc == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityMedicalReportInterpretBinding((RelativeLayout) rootView, ivBack, line,
          llMain, rlTitle, tvReportDesc, tvReportTitle, tvTitle);
    }
    // The resource name of the failing id makes the exception message readable instead of showing
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
