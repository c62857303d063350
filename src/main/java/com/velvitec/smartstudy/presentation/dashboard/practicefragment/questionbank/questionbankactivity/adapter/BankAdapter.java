/*
 * Builds question bank pages for a ViewPager. Position 0 yields a chapter-wise page and every
 * other position a type-wise page. Each page gets the same subject id in its arguments bundle. The
 * pager asks getCount how many positions exist, so the tab count given to the constructor decides
 * how many pages appear.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bychapter.ChapterTypeFragment;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bytype.QuestionTypeFragment;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.model.TypeModel;
import com.velvitec.smartstudy.utility.Constant;

import java.util.ArrayList;

/**
 * Pager for the question bank tabs, in the order the tabs are added: by chapter, then by type.
 * Each page gets the subject id under Constant.KEY_SUBJECT_ID and loads its own list.
 */
public class BankAdapter extends FragmentStatePagerAdapter {

    /**
     * This is the page count reported to the pager. With a value above 2, positions 2 and on also
     * get type-wise pages, since only position 0 is special-cased.
     */
    public int tabCount;
    public String subjectId;
    public ArrayList<TypeModel> chapterList;
    public ArrayList<TypeModel> quesList;

    public BankAdapter(FragmentManager fragmentManager, int tabCount, String subjectId,
                       ArrayList<TypeModel> chapterList, ArrayList<TypeModel> quesList) {
        super(fragmentManager);
        this.tabCount = tabCount;
        this.subjectId = subjectId;
        this.chapterList = chapterList;
        this.quesList = quesList;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is made on every call and carries nothing from this adapter but its
        // arguments. The page must rebuild itself from the bundle set below whenever the state
        // pager recreates it.
        Fragment fragment = position == 0 ? new ChapterTypeFragment() : new QuestionTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constant.KEY_SUBJECT_ID, subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
