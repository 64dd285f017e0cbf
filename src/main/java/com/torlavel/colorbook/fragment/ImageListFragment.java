/*
 * Lists one category's images in a two-column grid and sends each tap either to the reward-video
 * unlock or straight to the paint screen. The category comes from the arguments set by
 * newInstance. loadImages observes that category's images through the activity's DatabaseHelper
 * and first removes any earlier observer, so refreshes and unlocks never stack them. Each
 * non-empty emission rebuilds the adapter, and an empty one shows the empty view. A locked image
 * tapped while online is remembered and the activity plays the reward video; the parent then calls
 * unlockImagesAfterAdvertise, which writes the unlock and reloads.
 */
package com.torlavel.colorbook.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textview.MaterialTextView;
import com.torlavel.colorbook.R;
import com.torlavel.colorbook.activities.MainActivity;
import com.torlavel.colorbook.adapters.ImagesAdapter;
import com.torlavel.colorbook.db.tables.Category;
import com.torlavel.colorbook.db.tables.Images;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ImageListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.srl_images)
    SwipeRefreshLayout srlImages;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.tv_empty_view_title)
    MaterialTextView tvEmptyViewTitle;
    @BindView(R.id.tv_empty_view_message)
    MaterialTextView tvEmptyViewMessage;

    private MainActivity mainActivity;
    private Category category;
    private List<Images> imagesList = new ArrayList<>();
    private Observer<List<Images>> imageListObserver;
    private LiveData<List<Images>> imagesLiveData;
    private ImagesAdapter imagesAdapter;
    private CategoryFragment categoryFragment;
    /**
     * Stays 0 when no arguments were set, and the query then asks for category 0.
     */
    private long categoryId;
    /**
     * Set when a locked image is tapped while online, and read by unlockImagesAfterAdvertise,
     * which needs it non-null.
     */
    private Images selectedImages;
    private AlertDialog subscriptionDialog;

    public static ImageListFragment newInstance(Category category) {

        Bundle bundle = new Bundle();
        // Category must be Parcelable; initialization reads it back under the same "category" key.
        bundle.putParcelable("category",category);
        ImageListFragment imageListFragment = new ImageListFragment();
        imageListFragment.setArguments(bundle);
        return imageListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity){
            this.mainActivity = (MainActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View imageListFragmentView = inflater.inflate(R.layout.fragment_image_list, container, false);
        ButterKnife.bind(this, imageListFragmentView);
        initialization();
        return imageListFragmentView;
    }

    @Override
    public void onStop() {
        // The observer is tied to the activity's lifecycle, so it is removed here to stop updates
        // reaching a stopped fragment.
        this.imagesLiveData.removeObserver(this.imageListObserver);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        this.imagesLiveData.removeObserver(this.imageListObserver);
        super.onDestroy();
    }

    private void initialization() {

        this.srlImages.setOnRefreshListener(this);
        if (getArguments() != null) {
            this.category = getArguments().getParcelable("category");
            this.categoryId = this.category.getCategoryId();
        }

        loadImages();
    }

    private void loadImages() {
        this.imagesList.clear();
        // Each call replaces the last observer, so a refresh leaves no stale one behind.
        if (this.imagesLiveData != null) {
            this.imagesLiveData.removeObserver(this.imageListObserver);
        }
        this.imageListObserver = list -> {
            // Every emission, empty or not, ends a pull-to-refresh spinner started by onRefresh.
            if (this.srlImages.isRefreshing()) {
                this.srlImages.setRefreshing(false);
            }

            if (list != null && !list.isEmpty()) {
                Timber.e("Images Size: %s, Category ID: %d", list.size(), categoryId);
                // Clears again because the list is shared with the previous adapter; appending
                // without clearing would duplicate every image.
                imagesList.clear();

                imagesList.addAll(list);
                rvImages.setVisibility(View.VISIBLE);
                llEmptyView.setVisibility(View.GONE);

                rvImages.setLayoutManager(new GridLayoutManager(mainActivity, 2));

                this.imagesAdapter = new ImagesAdapter(mainActivity, imagesList, (images, position) -> {
                    mediaUtils.playButtonSound();

                    // Read at tap time; the page is added through CategoryFragment's child
                    // fragment manager, so the parent is that fragment.
                    this.categoryFragment = (CategoryFragment) getParentFragment();
                    if (this.categoryFragment == null) {
                        showAlert("Category fragment null.");

                        return;
                    }

                    // A locked Normal image (isUnlock 0) is unlocked by the reward video, only while
                    // online; every other image opens directly.
                    if (images.getImageType().equals("Normal") && images.getIsUnlock() == 0){
                        if (networkUtils.isConnected()) {
                            selectedImages = images;
                            mainActivity.showRewardVideo();

                        } else {
                            showError(getString(R.string.error_internet_connection));
                        }
                    }
                    else {
                        this.categoryFragment.loadImagePaintActivity(images);
                    }
                });
                this.rvImages.setAdapter(this.imagesAdapter);
            }
            else {
                imagesList.clear();
                // Reached on a null or empty list, such as a category with no images; the message
                // needs category to be non-null, which holds only if arguments were set.
                showAlert(getString(R.string.error_image_loading_failed));
                rvImages.setVisibility(View.GONE);
                llEmptyView.setVisibility(View.VISIBLE);
                tvEmptyViewTitle.setText(getString(R.string.title_category_images));
                tvEmptyViewMessage.setText(getString(R.string.message_no_category_images, category.getCategoryName()));
            }
        };
        this.imagesLiveData = this.mainActivity.getDatabaseHelper().getImagesAsPerCategory(this.categoryId);
        this.imagesLiveData.observe(this.mainActivity, this.imageListObserver);
    }

    public void unlockImagesAfterAdvertise() {
        // Unlock the selected image
        mainActivity.getDatabaseHelper().updateUnlockImageAsPerImageId(1,selectedImages.getImageId());

        // Runs loadImages again after 100 ms on the injected handler, which registers a fresh
        // observer and rebuilds the grid.
        mSafeHandler.postDelayed(() -> loadImages(), 100);
    }

    @Override
    public void onRefresh() {
        loadImages();
    }
}
