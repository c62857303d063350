/*
 * Supplies connect-friend pages to a ViewPager. Position 0 is the Facebook friends page and every
 * other position is the school friends page. getCount returns the tab count from the constructor,
 * which sets how many positions the pager asks for.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.fragment.FacbookFriendFragment;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.fragment.SchoolFriendFragment;

/**
 * Pager for the connect-friend tabs, in the order the tabs are added: Facebook friends, then
 * school friends.
 */
public class SchoolAndFacbookFriendPagerAdapter extends FragmentPagerAdapter {

    public int tabCount;

    public SchoolAndFacbookFriendPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position yet.
        if (position == 0) {
            return new FacbookFriendFragment();
        }
        return new SchoolFriendFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
