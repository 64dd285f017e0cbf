package com.torlavel.colorbook.encryption;

public class KeyHandler {
    // Used to load the native library when this class is initialized.
    static {
        // Loads once per class load; a missing library throws UnsatisfiedLinkError here.
        System.loadLibrary("native-lib");
    }
}
