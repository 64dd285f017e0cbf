/*
 * Connects ImageListFragment's view fields to the inflated layout and later clears them. The
 * constructor looks up each id under the given root view and casts it to the field's type. unbind
 * sets the same five fields to null and drops the target.
 */
package com.torlavel.colorbook.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;
import com.torlavel.colorbook.R;

public class ImageListFragment_ViewBinding implements Unbinder {
  private ImageListFragment target;

  public ImageListFragment_ViewBinding(ImageListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name identifies the view in that error.
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.srlImages = Utils.findRequiredViewAsType(source, R.id.srl_images, "field 'srlImages'", SwipeRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.tvEmptyViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_view_title, "field 'tvEmptyViewTitle'", MaterialTextView.class);
    target.tvEmptyViewMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_view_message, "field 'tvEmptyViewMessage'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    ImageListFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImages = null;
    target.srlImages = null;
    target.llEmptyView = null;
    target.tvEmptyViewTitle = null;
    target.tvEmptyViewMessage = null;
  }
}
