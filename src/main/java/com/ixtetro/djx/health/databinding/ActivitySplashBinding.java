/*
 * Holds a direct reference to the single image view of the splash screen layout. inflate builds
 * the layout and passes its root to bind, which looks up that image by id and returns the binding
 * or throws if the image is absent.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSplashBg;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSplashBg) {
    this.rootView = rootView;
    this.ivSplashBg = ivSplashBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters. The addView below does the attaching and
    // throws a NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain null check replaces a shared error path.
    int id = R.id.iv_splash_bg;
    ImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
    if (ivSplashBg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
    return new ActivitySplashBinding((LinearLayout) rootView, ivSplashBg);
  }
}
