/*
 * Holds typed references to the views of the layout_notification_download layout: a progress
 * container, a progress bar, and install, progress, time and title texts, all under a LinearLayout
 * root. Both inflate overloads end in bind, which resolves all six views by id in a fixed order
 * and throws on the first missing one, so a constructed binding always has every field set.
 * Callers can also pass a root inflated elsewhere straight to bind.
 */
package com.ixtetro.djx.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtetro.djx.health.R;

public final class LayoutNotificationDownloadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout notificationDownloadLayoutProgress;

    @NonNull
    public final ProgressBar notificationDownloadPb;

    @NonNull
    public final TextView notificationDownloadTvInstall;

    @NonNull
    public final TextView notificationDownloadTvProgress;

    @NonNull
    public final TextView notificationDownloadTvTime;

    @NonNull
    public final TextView notificationDownloadTvTitle;

    /**
     * Private so instances come only from bind, after every view has been found.
     */
    private LayoutNotificationDownloadBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout notificationDownloadLayoutProgress,
            @NonNull ProgressBar notificationDownloadPb,
            @NonNull TextView notificationDownloadTvInstall,
            @NonNull TextView notificationDownloadTvProgress,
            @NonNull TextView notificationDownloadTvTime,
            @NonNull TextView notificationDownloadTvTitle) {
        this.rootView = rootView;
        this.notificationDownloadLayoutProgress = notificationDownloadLayoutProgress;
        this.notificationDownloadPb = notificationDownloadPb;
        this.notificationDownloadTvInstall = notificationDownloadTvInstall;
        this.notificationDownloadTvProgress = notificationDownloadTvProgress;
        this.notificationDownloadTvTime = notificationDownloadTvTime;
        this.notificationDownloadTvTitle = notificationDownloadTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached and without layout parameters
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout root as the return value; with true the inflater would
        // return the parent, and bind would look for these ids under it.
        View root = inflater.inflate(R.layout.layout_notification_download, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationDownloadBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes the id before searching, so a break carries the failing id out of the
        // block; the order is layout_progress, pb, tv_install, tv_progress, tv_time, tv_title, and
        // later ids go unchecked once one fails.
        missingId: {
            id = R.id.notification_download_layout_progress;
            LinearLayout notificationDownloadLayoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (notificationDownloadLayoutProgress == null) {
                break missingId;
            }

            id = R.id.notification_download_pb;
            ProgressBar notificationDownloadPb = ViewBindings.findChildViewById(rootView, id);
            if (notificationDownloadPb == null) {
                break missingId;
            }

            id = R.id.notification_download_tv_install;
            TextView notificationDownloadTvInstall = ViewBindings.findChildViewById(rootView, id);
            if (notificationDownloadTvInstall == null) {
                break missingId;
            }

            id = R.id.notification_download_tv_progress;
            TextView notificationDownloadTvProgress = ViewBindings.findChildViewById(rootView, id);
            if (notificationDownloadTvProgress == null) {
                break missingId;
            }

            id = R.id.notification_download_tv_time;
            TextView notificationDownloadTvTime = ViewBindings.findChildViewById(rootView, id);
            if (notificationDownloadTvTime == null) {
                break missingId;
            }

            id = R.id.notification_download_tv_title;
            TextView notificationDownloadTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationDownloadTvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; any other root type throws
            // ClassCastException.
            return new LayoutNotificationDownloadBinding((LinearLayout) rootView,
                    notificationDownloadLayoutProgress, notificationDownloadPb,
                    notificationDownloadTvInstall, notificationDownloadTvProgress,
                    notificationDownloadTvTime, notificationDownloadTvTitle);
        }
        // getResourceName gives the full name of the failing id, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
