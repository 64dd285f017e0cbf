/*
 * Stores the button-sound setting as "button_sound" in the "settings" preferences, reading true
 * when it was never written. playButtonSound plays the system key click only while the setting is
 * on.
 */
package com.torlavel.colorbook.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

public class MediaUtils {

    private final AudioManager audioManager;
    private final SharedPreferences preferences;

    public MediaUtils(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean isButtonSoundOn() {
        return preferences.getBoolean("button_sound", true);
    }

    public void setButtonSoundOn(boolean on) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after, even through a new MediaUtils, sees the change.
        preferences.edit().putBoolean("button_sound", on).apply();
    }

    public void playButtonSound() {
        if (isButtonSoundOn()) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }
}
