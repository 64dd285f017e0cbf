package com.torlavel.colorbook.utils;

import android.os.SystemClock;

public class CommonUtils {

    /**
     * Starting at -1000 accepts the first click, even at now = 100: 100 - (-1000) = 1100 ≥ 600.
     * Rejected clicks keep the old time.
     */
    private static long lastClickTime = -1000;

    // True for a click within 600 ms of the last accepted one.
    public static boolean isClickDisabled() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 600) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
