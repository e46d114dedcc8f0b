/*
 * Binds one row of a list of abnormal health readings: a LinearLayout root with an image,
 * description and time texts, and two plain View lines. bind looks up five children by id and
 * reuses the root as llItem, then calls the constructor once everything is found. Both line fields
 * are typed as View, so their lookups accept a view of any class with those ids.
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

/**
 * 健康异常数据Item
 */
public final class LayoutItemHealthAbnormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so the lookup accepts any view class that carries the view_line id.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineTop;

  private LayoutItemHealthAbnormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llItem, @NonNull TextView tvDesc, @NonNull TextView tvTime,
      @NonNull View viewLine, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llItem = llItem;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHealthAbnormalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHealthAbnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is left to the branch below so that bind always gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.layout_item_health_abnormal, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHealthAbnormalBinding bind(@NonNull View rootView) {
    // Holds the current lookup id; the order is iv_img, tv_desc, tv_time, view_line,
    // view_line_top, and the first null stops the search.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Not searched for: the root is itself this container, so it is cast directly and never
      // reported as missing.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Checked last, so a missing view_line_top is reported only when every other child was
      // found.
      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      return new LayoutItemHealthAbnormalBinding((LinearLayout) rootView, ivImg, llItem, tvDesc,
          tvTime, viewLine, viewLineTop);
    }
    // Example: if only view_line is absent, id is R.id.view_line here and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
