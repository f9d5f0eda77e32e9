/*
 * Adapts a list of LazyFragments to a ViewPager: position indexes straight into the list for both
 * the page and its title.
 */
package com.jaldaria.pahx.police.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jaldaria.pahx.police.base.LazyFragment;

import java.util.List;

/**
 * Tab pages of LazyFragments, each titled by its fragment's title; only the shown tab loads.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list passed in is kept as given, not copied, and its size is the page count.
     */
    private final List<? extends LazyFragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<? extends LazyFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Read from the fragment's title field, so that field must be set before the TabLayout
        // builds its tabs.
        return fragments.get(position).title;
    }
}
