package com.app.nativelib;

public final class R {
    private R() {
    }
}
