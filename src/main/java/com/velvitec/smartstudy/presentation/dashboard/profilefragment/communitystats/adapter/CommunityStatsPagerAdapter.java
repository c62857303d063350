/*
 * Supplies a tabbed pager with its pages: one fragment per tab, created on request, plus a title
 * for each tab from string resources. FragmentPagerAdapter calls getItem only when it holds no
 * fragment for a position. getCount limits the positions it asks for to tabCount.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.model.FeedData;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.AnswerGivenFragment;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.QuestionAskFragment;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.communitystats.TipShareFragment;

import java.util.ArrayList;

public class CommunityStatsPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<FeedData> communityArrayList;
    public ArrayList<FeedData> communityAnswerGivenArrayList;

    public ArrayList<FeedData> communityShareTipArrayList;
    public Context context;

    public int tabCount;

    /**
     * Create Pager Tab Adapter
     * @param context       -> caller context
     * @param fragmentManager -> fragment manager
     * @param tabCount      -> number of tabs
     */
    public CommunityStatsPagerAdapter(Context context, FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.context = context;
        this.tabCount = tabCount;
    }

    /**
     * Each call creates a new fragment with an empty Bundle as its arguments. Any position outside
     * 0 to 2 falls through the switch and returns null.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                fragment = new QuestionAskFragment();
                fragment.setArguments(bundle);
                return fragment;
            case 1:
                fragment = new AnswerGivenFragment();
                fragment.setArguments(bundle);
            return fragment;
            case 2:
                fragment = new TipShareFragment();
                fragment.setArguments(bundle);
            return fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    /**
     * Positions outside 0 to 2 get a null title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.question_ask);
            case 1:
                return context.getString(R.string.answer_given_community);
            case 2:
                return context.getString(R.string.tips_shared);
        }

        return null;
    }
}
