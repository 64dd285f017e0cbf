/*
 * Keeps pages and their titles in two lists that grow together, so index i gives both the fragment
 * and its tab title. instantiateItem swaps in whatever instance the fragment manager actually
 * attached.
 */
package com.torlavel.colorbook.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Both lists grow together, so getPageTitle can index titleList with any position getItem
     * accepts.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * super returns a fragment the manager already holds for this position, for example after
     * recreation, and calls getItem only when there is none.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Keeps the page shown, which the fragment manager may have restored.
        fragmentList.set(position, (Fragment) super.instantiateItem(container, position));
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
