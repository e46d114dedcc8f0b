/*
 * Holds typed references to the views of the activity_medical_report layout, so calling code can
 * reach them without its own id lookups. There are two ways in: inflate a fresh copy with one of
 * the two inflate methods, or pass an already inflated root to bind. Both end in bind, which finds
 * each of the 33 child views by id and hands them to the private constructor. A binding therefore
 * exists only when every listed view was found, and the first absent id ends the lookup with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.view.MyListView;

/**
 * All fields are final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was built from; inflating the layout again needs a new binding.
 */
public final class ActivityMedicalReportBinding implements ViewBinding {
  /**
   * The layout root itself, kept private and exposed through getRoot, while each child view below
   * is a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * iv_rating_1 to iv_rating_5 are bound to five separate fields rather than an array, so code
   * that treats them as a row has to address each field by name.
   */
  @NonNull
  public final ImageView ivRating1;

  @NonNull
  public final ImageView ivRating2;

  @NonNull
  public final ImageView ivRating3;

  @NonNull
  public final ImageView ivRating4;

  @NonNull
  public final ImageView ivRating5;

  @NonNull
  public final ImageView ivReportInAnalysis;

  @NonNull
  public final ImageView ivReportScore;

  @NonNull
  public final ImageView ivReportToAnalysis;

  @NonNull
  public final ImageView ivReportToUpload;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final LinearLayout llSelectYear;

  /**
   * Declared as MyListView rather than a framework list type, so the view with id ltv_abnormal in
   * the layout must be that class for the lookup in bind to yield it.
   */
  @NonNull
  public final MyListView ltvAbnormal;

  @NonNull
  public final RelativeLayout rlReportInAnalysis;

  @NonNull
  public final RelativeLayout rlReportScore;

  @NonNull
  public final RelativeLayout rlReportTitle;

  @NonNull
  public final RelativeLayout rlReportToAnalysis;

  @NonNull
  public final RelativeLayout rlReportToUpload;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAiMark;

  @NonNull
  public final TextView tvExceedCrowd;

  @NonNull
  public final TextView tvHealthRating;

  @NonNull
  public final TextView tvReportInAnalysis;

  @NonNull
  public final TextView tvReportScore;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvReportToAnalysis;

  @NonNull
  public final TextView tvReportToUpload;

  @NonNull
  public final TextView tvSyncStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToAnalysisReport;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so bind is the only way to obtain an instance; the arguments are stored without
   * checks because bind has already rejected every null.
   */
  private ActivityMedicalReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRating1, @NonNull ImageView ivRating2, @NonNull ImageView ivRating3,
      @NonNull ImageView ivRating4, @NonNull ImageView ivRating5,
      @NonNull ImageView ivReportInAnalysis, @NonNull ImageView ivReportScore,
      @NonNull ImageView ivReportToAnalysis, @NonNull ImageView ivReportToUpload,
      @NonNull ImageView ivUpload, @NonNull LinearLayout llSelectYear,
      @NonNull MyListView ltvAbnormal, @NonNull RelativeLayout rlReportInAnalysis,
      @NonNull RelativeLayout rlReportScore, @NonNull RelativeLayout rlReportTitle,
      @NonNull RelativeLayout rlReportToAnalysis, @NonNull RelativeLayout rlReportToUpload,
      @NonNull RelativeLayout rlTop, @NonNull ScrollView scrollView, @NonNull TextView tvAiMark,
      @NonNull TextView tvExceedCrowd, @NonNull TextView tvHealthRating,
      @NonNull TextView tvReportInAnalysis, @NonNull TextView tvReportScore,
      @NonNull TextView tvReportTitle, @NonNull TextView tvReportToAnalysis,
      @NonNull TextView tvReportToUpload, @NonNull TextView tvSyncStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvToAnalysisReport,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRating1 = ivRating1;
    this.ivRating2 = ivRating2;
    this.ivRating3 = ivRating3;
    this.ivRating4 = ivRating4;
    this.ivRating5 = ivRating5;
    this.ivReportInAnalysis = ivReportInAnalysis;
    this.ivReportScore = ivReportScore;
    this.ivReportToAnalysis = ivReportToAnalysis;
    this.ivReportToUpload = ivReportToUpload;
    this.ivUpload = ivUpload;
    this.llSelectYear = llSelectYear;
    this.ltvAbnormal = ltvAbnormal;
    this.rlReportInAnalysis = rlReportInAnalysis;
    this.rlReportScore = rlReportScore;
    this.rlReportTitle = rlReportTitle;
    this.rlReportToAnalysis = rlReportToAnalysis;
    this.rlReportToUpload = rlReportToUpload;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.tvAiMark = tvAiMark;
    this.tvExceedCrowd = tvExceedCrowd;
    this.tvHealthRating = tvHealthRating;
    this.tvReportInAnalysis = tvReportInAnalysis;
    this.tvReportScore = tvReportScore;
    this.tvReportTitle = tvReportTitle;
    this.tvReportToAnalysis = tvReportToAnalysis;
    this.tvReportToUpload = tvReportToUpload;
    this.tvSyncStatus = tvSyncStatus;
    this.tvTitle = tvTitle;
    this.tvToAnalysisReport = tvToAnalysisReport;
    this.tvUpdateTime = tvUpdateTime;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: LayoutInflater.inflate would
    // otherwise return parent instead of the inflated layout, and bind needs the layout root.
    // Passing parent still lets the inflater build layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_medical_report, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws for a missing view, the inflated
      // root has already been attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalReportBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up so a missing one can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block, skipping the return and reaching the
    // throw below with id still set to the absent view. Lookups run in field order and stop at the
    // first miss, so only one id is ever reported. For example, if iv_rating_3 were absent,
    // iv_back, iv_rating_1 and iv_rating_2 would be found, id would hold R.id.iv_rating_3, and the
    // later ids would not be searched.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id; the result is cast to the type of the local it is assigned
      // to.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_rating_1;
      ImageView ivRating1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating1 == null) {
        break missingId;
      }

      id = R.id.iv_rating_2;
      ImageView ivRating2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating2 == null) {
        break missingId;
      }

      id = R.id.iv_rating_3;
      ImageView ivRating3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating3 == null) {
        break missingId;
      }

      id = R.id.iv_rating_4;
      ImageView ivRating4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating4 == null) {
        break missingId;
      }

      id = R.id.iv_rating_5;
      ImageView ivRating5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRating5 == null) {
        break missingId;
      }

      id = R.id.iv_report_in_analysis;
      ImageView ivReportInAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivReportInAnalysis == null) {
        break missingId;
      }

      id = R.id.iv_report_score;
      ImageView ivReportScore = ViewBindings.findChildViewById(rootView, id);
      if (ivReportScore == null) {
        break missingId;
      }

      id = R.id.iv_report_to_analysis;
      ImageView ivReportToAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivReportToAnalysis == null) {
        break missingId;
      }

      id = R.id.iv_report_to_upload;
      ImageView ivReportToUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivReportToUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_select_year;
      LinearLayout llSelectYear = ViewBindings.findChildViewById(rootView, id);
      if (llSelectYear == null) {
        break missingId;
      }

      id = R.id.ltv_abnormal;
      MyListView ltvAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ltvAbnormal == null) {
        break missingId;
      }

      id = R.id.rl_report_in_analysis;
      RelativeLayout rlReportInAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rlReportInAnalysis == null) {
        break missingId;
      }

      id = R.id.rl_report_score;
      RelativeLayout rlReportScore = ViewBindings.findChildViewById(rootView, id);
      if (rlReportScore == null) {
        break missingId;
      }

      id = R.id.rl_report_title;
      RelativeLayout rlReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlReportTitle == null) {
        break missingId;
      }

      id = R.id.rl_report_to_analysis;
      RelativeLayout rlReportToAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rlReportToAnalysis == null) {
        break missingId;
      }

      id = R.id.rl_report_to_upload;
      RelativeLayout rlReportToUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlReportToUpload == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // This id is scrollView in camel case, unlike the underscored ids around it, so the layout
      // must keep exactly that name for the lookup to succeed.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_ai_mark;
      TextView tvAiMark = ViewBindings.findChildViewById(rootView, id);
      if (tvAiMark == null) {
        break missingId;
      }

      id = R.id.tv_exceed_crowd;
      TextView tvExceedCrowd = ViewBindings.findChildViewById(rootView, id);
      if (tvExceedCrowd == null) {
        break missingId;
      }

      id = R.id.tv_health_rating;
      TextView tvHealthRating = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthRating == null) {
        break missingId;
      }

      id = R.id.tv_report_in_analysis;
      TextView tvReportInAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvReportInAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_report_score;
      TextView tvReportScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReportScore == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_to_analysis;
      TextView tvReportToAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvReportToAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_report_to_upload;
      TextView tvReportToUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvReportToUpload == null) {
        break missingId;
      }

      id = R.id.tv_sync_status;
      TextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_analysis_report;
      TextView tvToAnalysisReport = ViewBindings.findChildViewById(rootView, id);
      if (tvToAnalysisReport == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found a view. Arguments must follow the constructor's
      // parameter order, and since many neighbours share a type, such as the run of TextViews, a
      // swapped pair would still compile but bind views to the wrong fields.
      return new ActivityMedicalReportBinding((RelativeLayout) rootView, ivBack, ivRating1,
          ivRating2, ivRating3, ivRating4, ivRating5, ivReportInAnalysis, ivReportScore,
          ivReportToAnalysis, ivReportToUpload, ivUpload, llSelectYear, ltvAbnormal,
          rlReportInAnalysis, rlReportScore, rlReportTitle, rlReportToAnalysis, rlReportToUpload,
          rlTop, scrollView, tvAiMark, tvExceedCrowd, tvHealthRating, tvReportInAnalysis,
          tvReportScore, tvReportTitle, tvReportToAnalysis, tvReportToUpload, tvSyncStatus, tvTitle,
          tvToAnalysisReport, tvUpdateTime, tvYear);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/iv_rating_3 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a binding
    // with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
