/*
 * Hosts one fragment container, adding a CategoryFragment on first launch, and owns what its
 * fragments share: a DatabaseHelper, plus an Otto Bus and a main-looper Handler that each
 * BaseFragment receives through injectFragment when it attaches. showRewardVideo loads a rewarded
 * ad; when the reward arrives, it tells the fragment in the container to unlock its picture.
 */
package com.torlavel.colorbook.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.squareup.otto.Bus;
import com.torlavel.colorbook.R;
import com.torlavel.colorbook.db.databasehelper.DatabaseHelper;
import com.torlavel.colorbook.fragment.BaseFragment;
import com.torlavel.colorbook.fragment.BaseFragment_MembersInjector;
import com.torlavel.colorbook.fragment.CategoryFragment;

import dagger.MembersInjector;
import timber.log.Timber;

public class MainActivity extends AppCompatActivity {

    private final Bus bus = new Bus();
    private final Handler safeHandler = new Handler(Looper.getMainLooper());
    /**
     * The providers return this activity's own bus and handler, so every fragment injected here
     * shares the same two instances.
     */
    private final MembersInjector<BaseFragment> fragmentInjector =
            BaseFragment_MembersInjector.create(() -> bus, () -> safeHandler);
    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which can recreate saved fragments, so the helper already
        // exists when they attach.
        this.databaseHelper = new DatabaseHelper(this);
        super.onCreate(savedInstanceState);
        // Planting only when no tree exists stops a recreated activity from adding a second tree
        // and logging each line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        setContentView(R.layout.activity_main);
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // would stack a second.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main_container, new CategoryFragment()).commit();
        }
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    public void injectFragment(BaseFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public void showRewardVideo() {
        RewardedAd.load(this, getString(R.string.admob_reward_video), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        // The fragment is looked up when the reward arrives, not when loading
                        // starts, and is cast to CategoryFragment.
                        rewardedAd.show(MainActivity.this, rewardItem -> ((CategoryFragment) getSupportFragmentManager()
                                .findFragmentById(R.id.fl_main_container)).unlockRewardVideoImage());
                    }
                });
    }
}
