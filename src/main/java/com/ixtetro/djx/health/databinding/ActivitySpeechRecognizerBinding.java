/*
 * Holds direct references to the views of the speech recognizer screen layout: two buttons, two
 * text views and a switch. The root layout is exposed both as getRoot() and as the activityDemo
 * field. inflate builds the layout and hands its root to bind, and bind may also be applied to an
 * existing tree. bind casts the root first and then looks up five child views by id, throwing with
 * the first missing id.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class ActivitySpeechRecognizerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. bind fills it from the root itself, with no id search.
   */
  @NonNull
  public final RelativeLayout activityDemo;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final TextView kwsText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Switch vadSwitch;

  private ActivitySpeechRecognizerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDemo, @NonNull Button buttonCancel,
      @NonNull Button buttonStart, @NonNull TextView kwsText, @NonNull TextView textView,
      @NonNull Switch vadSwitch) {
    this.rootView = rootView;
    this.activityDemo = activityDemo;
    this.buttonCancel = buttonCancel;
    this.buttonStart = buttonStart;
    this.kwsText = kwsText;
    this.textView = textView;
    this.vadSwitch = vadSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechRecognizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechRecognizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. Attachment happens through addView
    // below, which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_speech_recognizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechRecognizerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any child view is looked up. This cast supplies activityDemo.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      // From here each lookup stores its id first, so a break out of the block leaves id naming
      // the missing view. If both buttons are found but kws_text is not, the message names
      // kws_text.
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_start;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.kws_text;
      TextView kwsText = ViewBindings.findChildViewById(rootView, id);
      if (kwsText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.vad_switch;
      Switch vadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vadSwitch == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. rootView and rootRelativeLayout are the same
      // object, so both root arguments refer to one view.
      return new ActivitySpeechRecognizerBinding((RelativeLayout) rootView, rootRelativeLayout,
          buttonCancel, buttonStart, kwsText, textView, vadSwitch);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
