package com.torlavel.colorbook.fragment;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Bus;
import com.torlavel.colorbook.activities.MainActivity;
import com.torlavel.colorbook.utils.MediaUtils;
import com.torlavel.colorbook.utils.NetworkUtils;

public class BaseFragment extends Fragment {

    // Set by BaseFragment_MembersInjector.
    Bus mBus;
    Handler mSafeHandler;

    MediaUtils mediaUtils;
    NetworkUtils networkUtils;

    /**
     * Each attach pulls the shared bus and handler from MainActivity and builds this fragment's
     * own MediaUtils and NetworkUtils, so none of these fields is set before onAttach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) context).injectFragment(this);
        this.mediaUtils = new MediaUtils(context);
        this.networkUtils = new NetworkUtils(context);
    }

    /**
     * Uses the activity's fragment manager, so containerId must be in the activity layout. replace
     * removes whatever sits there, and with addToBackStack, Back brings it back.
     */
    protected void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit runs asynchronously and throws IllegalStateException if the activity has already
        // saved its state.
        transaction.commit();
    }

    protected void showAlert(String message) {
        // A null listener on the OK button just dismisses the dialog.
        new AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    protected void showError(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }
}
