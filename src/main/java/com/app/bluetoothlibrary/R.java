package com.app.bluetoothlibrary;

public final class R {
    private R() {
    }
}
