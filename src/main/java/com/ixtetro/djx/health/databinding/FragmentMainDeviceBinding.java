/*
 * Binds the main device fragment layout, whose root is a SwipeRefreshLayout, exposing an image,
 * two LinearLayouts, a MyListView and three TextViews as typed fields. The inflate overloads
 * inflate fragment_main_device and pass the root to bind, which looks up each child by id in a
 * fixed order and stops at the first one not found. Only when all seven lookups succeed is the
 * private constructor called, so every public field of an instance is non-null.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;
import com.ixtetro.djx.health.view.MyListView;

public final class FragmentMainDeviceBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llNotBound;

  @NonNull
  public final LinearLayout llScanBindDevice;

  @NonNull
  public final MyListView ltvDevice;

  /**
   * Refers to the same object as rootView, made public because rootView itself is private and only
   * reachable through getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvClickBindHint;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private FragmentMainDeviceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivImg, @NonNull LinearLayout llNotBound,
      @NonNull LinearLayout llScanBindDevice, @NonNull MyListView ltvDevice,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvClickBindHint,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llNotBound = llNotBound;
    this.llScanBindDevice = llScanBindDevice;
    this.ltvDevice = ltvDevice;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvClickBindHint = tvClickBindHint;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_device, parent, false);
    // Inflation never attaches; attaching is done here, so a null parent with attachToParent true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id; a break carries that id to the code after this block, which
    // turns it into the error message.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_not_bound;
      LinearLayout llNotBound = ViewBindings.findChildViewById(rootView, id);
      if (llNotBound == null) {
        break missingId;
      }

      id = R.id.ll_scan_bind_device;
      LinearLayout llScanBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (llScanBindDevice == null) {
        break missingId;
      }

      id = R.id.ltv_device;
      MyListView ltvDevice = ViewBindings.findChildViewById(rootView, id);
      if (ltvDevice == null) {
        break missingId;
      }

      // The swipe layout is the root itself, so it needs no lookup or null check; a root of any
      // other type fails this cast with ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_click_bind_hint;
      TextView tvClickBindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvClickBindHint == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMainDeviceBinding((SwipeRefreshLayout) rootView, ivImg, llNotBound,
          llScanBindDevice, ltvDevice, swipeRefreshLayout, tvClickBindHint, tvStatus, tvTitle);
    }
    // Resolves the numeric id to its resource name for the message, so the exception names the
    // view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
