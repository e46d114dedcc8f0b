/*
 * Binds R.layout.activity_zxing_result, a LinearLayout root holding an ImageView and a TextView.
 * inflate builds the tree, and bind checks result_image and then result_text before constructing
 * the binding.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class ActivityZxingResultBinding implements ViewBinding {

  /**
   * resultImage and resultText are filled only through bind, which never returns a partly built
   * binding.
   */
  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultText;

  private ActivityZxingResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView resultImage, @NonNull TextView resultText) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.resultText = resultText;
  }

  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The binding returned is detached, and its root's layout parameters stay unset until a caller
    // inserts getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zxing_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxingResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id left in "id".
    int id;
    missingId:
    {
      // result_image is checked first, so when both ids are absent the error names result_image.
      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      return new ActivityZxingResultBinding((LinearLayout) rootView, resultImage, resultText);
    }
    // For example, a layout without result_text fails here with "Missing required view with ID:
    // <package>:id/result_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
