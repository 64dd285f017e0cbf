/*
 * Shows the categories as tabs, one ImageListFragment page each, and opens the paint screen for a
 * chosen image, showing an interstitial ad on every third open. The category list arrives as
 * LiveData from the activity's DatabaseHelper, and each non-empty emission rebuilds the pager. One
 * interstitial is preloaded when the view is created. Showing it hands the pending intent to the
 * ad callbacks, which start the activity once the ad closes or fails and then load the next ad.
 * Child pages call loadImagePaintActivity, and unlockRewardVideoImage forwards a reward unlock to
 * the current page.
 */
package com.torlavel.colorbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.tabs.TabLayout;
import com.torlavel.colorbook.ManageAds;
import com.torlavel.colorbook.R;
import com.torlavel.colorbook.activities.MainActivity;
import com.torlavel.colorbook.activity.SignatureActivity2;
import com.torlavel.colorbook.adapters.ViewPagerAdapter;
import com.torlavel.colorbook.db.tables.Category;
import com.torlavel.colorbook.db.tables.Images;
import com.torlavel.colorbook.utils.CommonUtils;
import com.torlavel.colorbook.view.CustomTabLayout;

import java.util.List;

import timber.log.Timber;

public class CategoryFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Holds the bytes of the image last passed to loadImagePaintActivity; the intent carries only
     * a "pos" extra, so the image itself travels through this static field.
     */
    public static byte[] selectedBitmap;
    @BindView(R.id.tl_category)
    CustomTabLayout tlCategory;
    @BindView(R.id.vp_category)
    ViewPager vpCategory;
    @BindView(R.id.toolbar_main)
    Toolbar toolbarMain;

    private MainActivity mainActivity;
    private Observer<List<Category>> categoryListObserver;
    private LiveData<List<Category>> categoryLiveData;
    private ViewPagerAdapter adapter;
    /**
     * The pending intent built by loadImagePaintActivity and started later from the ad callbacks,
     * so it must be set before an ad is shown.
     */
    private Intent intent;
    /**
     * Null while no ad is loaded or once the loaded ad has been shown; loadImagePaintActivity
     * checks it to choose between showing the ad and starting the activity directly.
     */
    private InterstitialAd mInterstitialAd;

    private void fullscreenAdmob() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getActivity(), getActivity().getResources().getString(R.string.admobfull), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd = interstitialAd;

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The paint screen opens only after the ad closes, and a new ad is
                                // requested for the next third open.
                                startActivity(intent);
                                fullscreenAdmob();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                startActivity(intent);
                                fullscreenAdmob();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Drops the shown ad so it cannot be shown twice; a replacement is
                                // loaded only from the dismiss or fail callbacks.
                                mInterstitialAd = null;


                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With no ad loaded, loadImagePaintActivity starts the activity directly.
                        mInterstitialAd = null;

                    }
                });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onStop() {
        // The observer is registered against the activity, not this fragment, so without this
        // removal it would keep firing after the fragment stops.
        this.categoryLiveData.removeObserver(categoryListObserver);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        this.categoryLiveData.removeObserver(categoryListObserver);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View categoryView = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, categoryView);
        initialization();
        fullscreenAdmob();
        return categoryView;
    }

    @OnClick({R.id.iv_setting})
    public void onViewClicked(View view) {
        if (CommonUtils.isClickDisabled()) {
            return;
        }
        final int id = view.getId();
        if (id == R.id.iv_setting) {
            mediaUtils.playButtonSound();

            replaceFragment(new SettingsFragment(), R.id.fl_main_container, true);
        }
    }

    private void initialization() {
        // Relies on onAttach having set mainActivity, which happens only when the host is a
        // MainActivity.
        this.mainActivity.setSupportActionBar(this.toolbarMain);

        this.categoryListObserver = list -> {
            // A null or empty list leaves the pager untouched; every non-empty emission builds a
            // fresh adapter and rebinds the tabs.
            if (list != null && !list.isEmpty()) {
                Timber.e("Categories Size: %s", list.size());
                setupViewPager(list);
                tlCategory.setupWithViewPager(vpCategory);
            }
        };
        this.categoryLiveData = this.mainActivity.getDatabaseHelper().getAllCategory();
        this.categoryLiveData.observe(this.mainActivity, this.categoryListObserver);

        this.tlCategory.addOnTabSelectedListener(this);
    }

    private void setupViewPager(List<Category> categoryList) {
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Keeps every category page alive: with 5 categories the limit is 5, above any page's
        // distance from the current one (at most 4), so swiping never destroys a page.
        vpCategory.setOffscreenPageLimit(categoryList.size());
        for (Category category : categoryList) {
            adapter.addFragment(ImageListFragment.newInstance(category), category.getCategoryName());
        }
        vpCategory.setAdapter(adapter);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void loadImagePaintActivity(Images selectedImages) {

        selectedBitmap = selectedImages.getImage();
        intent = new Intent(getActivity(), SignatureActivity2.class);
        intent.putExtra("pos", "json_img");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // For example, counter 2 becomes 3 and 3 % 3 is 0, so a loaded ad is shown and the start
        // waits for its callbacks; at 4 and 5 the activity starts at once. The count advances even
        // when no ad is loaded.
        ManageAds.counter = ManageAds.counter + 1;

        if (mInterstitialAd != null && (ManageAds.counter % 3) == 0) {
            mInterstitialAd.show(getActivity());
        } else {
            startActivity(intent);
        }
    }

    public void unlockRewardVideoImage() {

        // Forwards to the page under the current tab, which unlocks the image it stored before the
        // reward video; adapter is set only after the categories have loaded.
        if (adapter.getItem(vpCategory.getCurrentItem()) instanceof ImageListFragment) {
            ((ImageListFragment) adapter.getItem(vpCategory.getCurrentItem())).unlockImagesAfterAdvertise();
        }
    }
}
