/*
 * Serves a fixed list of fragments as ViewPager pages: page n is the list's n-th entry, and the
 * page count is the list's size.
 */
package com.mellavel.screencast.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the video tab's ViewPager, one fragment each.
 */
public class ChannelAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;

    public ChannelAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT tells pages they are shown through setUserVisibleHint
        // rather than by limiting their lifecycle.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
