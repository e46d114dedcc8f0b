package com.app.bluetoothlibrary;

import android.content.Context;

/**
 * 全局 Context 入口：取 GlobalContextProvider（清单中注册的 ContentProvider，进程启动时先于 Application.onCreate 创建）保存的 Context；
 * 该 Provider 尚未创建时（如宿主未装载清单中的 Provider）取当前进程的 Application。
 */
public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    private ContextProvider() {
    }

    public static ContextProvider get() {
        return INSTANCE;
    }

    public Context getContext() {
        if (GlobalContextProvider.mContext != null) {
            return GlobalContextProvider.mContext;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
