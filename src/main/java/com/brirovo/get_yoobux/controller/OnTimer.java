package com.brirovo.get_yoobux.controller;

// Callback interface to know when a timer finishes.

public interface OnTimer {
    /**
     * Fires on the handler's thread when the end-card delay ends.
     */
    void timerFinished();
    void timerProviderRequestDelay();
}
