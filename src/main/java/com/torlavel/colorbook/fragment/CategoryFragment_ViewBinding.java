/*
 * Connects CategoryFragment to its layout: the constructor looks up the tab layout, pager and
 * toolbar by id into the fragment's fields and routes clicks on the settings icon to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.torlavel.colorbook.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavel.colorbook.R;
import com.torlavel.colorbook.view.CustomTabLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  private View viewIvSetting;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the message names the field.
    target.tlCategory = Utils.findRequiredViewAsType(source, R.id.tl_category, "field 'tlCategory'", CustomTabLayout.class);
    target.vpCategory = Utils.findRequiredViewAsType(source, R.id.vp_category, "field 'vpCategory'", ViewPager.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", Toolbar.class);
    viewIvSetting = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    // The method reference holds the fragment, so the icon keeps it reachable until unbind clears
    // the listener.
    viewIvSetting.setOnClickListener(target::onViewClicked);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCategory = null;
    target.vpCategory = null;
    target.toolbarMain = null;

    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
  }
}
