package com.app.bluetoothlibrary;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * A ContentProvider's onCreate runs at process start, before Application.onCreate, so mContext is
 * available early when the provider is registered.
 */
public class GlobalContextProvider extends ContentProvider {
    private static final String TAG = "GlobalContextProvider";
    public static Context mContext;

    @Override
    public boolean onCreate() {
        Log.i(TAG, "(java) GlobalContextProvider int: ");
        mContext = getContext();
        return false;
    }

    /**
     * All data operations are no-ops that return null or 0.
     */
    @Override
    public Cursor query(@Nullable Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@Nullable Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@Nullable Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@Nullable Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@Nullable Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
