/*
 * Binds the view tree from R.layout.activity_tts_basic: an EditText, six Buttons, two TextViews
 * and two container layouts under a RelativeLayout root. inflate creates the tree and delegates to
 * bind. bind resolves the eleven ids one after another and either returns a fully populated
 * binding or throws on the first absent view. The binding itself never reads or changes any of the
 * views it holds.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class ActivityTtsBasicBinding implements ViewBinding {

  @NonNull
  public final LinearLayout layoutFun;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tip;

  @NonNull
  public final Button ttsCancelBtn;

  @NonNull
  public final Button ttsClearBtn;

  /**
   * Typed as EditText, so the view under tts_content must be an EditText or one of its subclasses.
   */
  @NonNull
  public final EditText ttsContent;

  @NonNull
  public final Button ttsPauseBtn;

  @NonNull
  public final Button ttsQuitBtn;

  @NonNull
  public final Button ttsResumeBtn;

  @NonNull
  public final Button ttsStartBtn;

  @NonNull
  public final TextView ttsTextTip;

  /**
   * Parameter order must match the argument order in bind, and all eleven views arrive non-null.
   */
  private ActivityTtsBasicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutFun, @NonNull RelativeLayout layoutTop, @NonNull TextView tip,
      @NonNull Button ttsCancelBtn, @NonNull Button ttsClearBtn, @NonNull EditText ttsContent,
      @NonNull Button ttsPauseBtn, @NonNull Button ttsQuitBtn, @NonNull Button ttsResumeBtn,
      @NonNull Button ttsStartBtn, @NonNull TextView ttsTextTip) {
    this.rootView = rootView;
    this.layoutFun = layoutFun;
    this.layoutTop = layoutTop;
    this.tip = tip;
    this.ttsCancelBtn = ttsCancelBtn;
    this.ttsClearBtn = ttsClearBtn;
    this.ttsContent = ttsContent;
    this.ttsPauseBtn = ttsPauseBtn;
    this.ttsQuitBtn = ttsQuitBtn;
    this.ttsResumeBtn = ttsResumeBtn;
    this.ttsStartBtn = ttsStartBtn;
    this.ttsTextTip = ttsTextTip;
  }

  @NonNull
  private final RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtsBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtsBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only so the root gets layout parameters from it; the false
    // argument keeps the inflater from attaching.
    View root = inflater.inflate(R.layout.activity_tts_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtsBasicBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId:
    {
      // Lookups run in this fixed order and stop at the first failure, so if both tip and
      // tts_quit_btn were absent, only tip would be reported.
      id = R.id.layout_fun;
      LinearLayout layoutFun = ViewBindings.findChildViewById(rootView, id);
      if (layoutFun == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tts_cancel_btn;
      Button ttsCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (ttsCancelBtn == null) {
        break missingId;
      }

      id = R.id.tts_clear_btn;
      Button ttsClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (ttsClearBtn == null) {
        break missingId;
      }

      id = R.id.tts_content;
      // The generic return type casts the found view to EditText; a different view class under
      // this id throws ClassCastException instead of the missing-view error.
      EditText ttsContent = ViewBindings.findChildViewById(rootView, id);
      if (ttsContent == null) {
        break missingId;
      }

      id = R.id.tts_pause_btn;
      Button ttsPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ttsPauseBtn == null) {
        break missingId;
      }

      id = R.id.tts_quit_btn;
      Button ttsQuitBtn = ViewBindings.findChildViewById(rootView, id);
      if (ttsQuitBtn == null) {
        break missingId;
      }

      id = R.id.tts_resume_btn;
      Button ttsResumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (ttsResumeBtn == null) {
        break missingId;
      }

      id = R.id.tts_start_btn;
      Button ttsStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (ttsStartBtn == null) {
        break missingId;
      }

      id = R.id.tts_text_tip;
      TextView ttsTextTip = ViewBindings.findChildViewById(rootView, id);
      if (ttsTextTip == null) {
        break missingId;
      }

      // Every local is definitely assigned here, because any failed lookup would already have left
      // the block.
      return new ActivityTtsBasicBinding((RelativeLayout) rootView, layoutFun, layoutTop, tip,
          ttsCancelBtn, ttsClearBtn, ttsContent, ttsPauseBtn, ttsQuitBtn, ttsResumeBtn,
          ttsStartBtn, ttsTextTip);
    }
    // Reached only through a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
