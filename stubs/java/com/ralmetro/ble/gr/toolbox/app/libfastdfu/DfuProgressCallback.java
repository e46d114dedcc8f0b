package com.ralmetro.ble.gr.toolbox.app.libfastdfu;

/**
 * Stand-in (GR fast-DFU library libfastdfu, not served): progress of a firmware update.
 */
public interface DfuProgressCallback {
    void onDfuStart();

    void onDfuProgress(int progress);

    void onDfuComplete();

    void onDfuError(String devicePath, Error error);
}
