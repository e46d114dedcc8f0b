package com.norlanix.otalibrary;

public final class R {
    private R() {
    }
}
