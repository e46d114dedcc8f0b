/*
 * Returns preconfigured Notification.Builder objects, one for a plain text message and one with a
 * custom RemoteViews layout. Both open the given intent when tapped, cancel themselves on tap and
 * use one shared channel on Android 8.0 and later. The caller still has to build and post the
 * notification.
 */
package com.ixtetro.djx.health.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * 通知栏工具类
 */

public class NotificationBuilder {
    public static Notification.Builder message(Context context, Intent intent, int smallIcon, String title, String text, String tickerText) {
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call with an equal intent reuses
        // this PendingIntent and replaces its extras. Older notifications then open with the
        // newest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder mBuilder = new Notification.Builder(context)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setSmallIcon(smallIcon)
                .setTicker(tickerText)
                .setWhen(System.currentTimeMillis())
                .setNumber(1)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setOngoing(false);

        // From Android 8.0 on, a notification shows only if its channel exists, so a channel with
        // id "utou" has to be created through NotificationManager before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelId = "utou";
            mBuilder.setChannelId(channelId);
        }

        return mBuilder;
    }

    public static Notification.Builder downloadApk(Context context, Intent intent, int smallIcon, RemoteViews remoteViews,String tickerText){
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Unlike message, this builder sets no title or text, takes its content from remoteViews,
        // and uses lights only, with no sound.
        Notification.Builder mBuilder = new Notification.Builder(context)
                .setAutoCancel(true)
                .setCustomContentView(remoteViews)
                .setContentIntent(pendingIntent)
                .setSmallIcon(smallIcon)
                .setTicker(tickerText)
                .setWhen(System.currentTimeMillis())
                .setNumber(1)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setOngoing(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelId = "utou";
            mBuilder.setChannelId(channelId);
        }

        return mBuilder;
    }
}
