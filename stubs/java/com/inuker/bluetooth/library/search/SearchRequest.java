package com.inuker.bluetooth.library.search;

/**
 * Stand-in (inuker BluetoothKit): a BLE search of `times` rounds of `duration` milliseconds each.
 */
public class SearchRequest {
    private final int duration;
    private final int times;

    private SearchRequest(int duration, int times) {
        this.duration = duration;
        this.times = times;
    }

    /** Total search time in milliseconds. */
    public int getTotalDuration() {
        return duration * Math.max(times, 1);
    }

    public static class Builder {
        private int duration;
        private int times;

        public Builder searchBluetoothLeDevice(int duration, int times) {
            this.duration = duration;
            this.times = times;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration, times);
        }
    }
}
