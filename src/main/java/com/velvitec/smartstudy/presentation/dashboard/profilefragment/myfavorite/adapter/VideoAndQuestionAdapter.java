/*
 * Supplies favourites pages to a ViewPager. Position 0 is the favourite questions page and every
 * other position is the favourite videos page. getCount returns the tab count given to the
 * constructor, which sets how many positions the pager requests.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.fragment.MyFavrouitQuestionFragment;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.fragment.MyFavrouitVideoFragment;

/**
 * Pager for the favourites tabs, in the order the tabs are added: questions, then videos.
 */
public class VideoAndQuestionAdapter extends FragmentPagerAdapter {

    public int tabCount;

    public VideoAndQuestionAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // This runs only when the fragment manager holds no page for the position yet.
        if (position == 0) {
            return new MyFavrouitQuestionFragment();
        }
        return new MyFavrouitVideoFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
