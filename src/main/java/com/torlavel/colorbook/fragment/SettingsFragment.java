/*
 * Settings screen with one switch for the button sound. It takes its starting state from
 * MediaUtils, and every toggle writes the new value back.
 */
package com.torlavel.colorbook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.torlavel.colorbook.R;

public class SettingsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View settingsView = inflater.inflate(R.layout.fragment_settings, container, false);
        CompoundButton swButtonSound = settingsView.findViewById(R.id.sw_button_sound);
        // mediaUtils is set in onAttach, which runs before onCreateView. Checking before adding
        // the listener keeps this initial set from writing the preference.
        swButtonSound.setChecked(mediaUtils.isButtonSoundOn());
        swButtonSound.setOnCheckedChangeListener((button, isChecked) -> mediaUtils.setButtonSoundOn(isChecked));
        return settingsView;
    }
}
