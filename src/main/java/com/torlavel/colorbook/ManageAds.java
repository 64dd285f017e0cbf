package com.torlavel.colorbook;

/**
 * Static, so one count is shared by every screen for the whole process.
 */
public class ManageAds {

    // Pictures opened so far: every third opening shows an interstitial.
    public static int counter;
}
