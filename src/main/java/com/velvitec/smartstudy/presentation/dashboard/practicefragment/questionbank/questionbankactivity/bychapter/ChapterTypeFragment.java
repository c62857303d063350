/*
 * Shows the chapters of one subject as a vertical list read from the local question bank, and
 * opens the question screen for the chapter the user taps. onCreateView inflates the layout and
 * runs inItUi. That method reads the subject id from the arguments, makes sure the shared Firebase
 * controller on SplashActivity exists, and queries the chapter list. It then attaches a
 * ChapterTypeAdapter or shows the no-data view. The fragment registers itself as the adapter's
 * click listener, and onItemClick checks access flags held as static fields on
 * QuestionBankActivity before it starts BankQuesAnsActivity.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bychapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.QuestionBankDBController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.QuestionBankActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans.BankQuesAnsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.model.TypeModel;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.CustomLinearLayoutManager;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;

public class ChapterTypeFragment extends Fragment implements ChapterTypeAdapter.onChapterClick {
    private RecyclerView rvChapter;
    private RelativeLayout noDataFound;
    private ArrayList<TypeModel> chapterList;
    private ChapterTypeAdapter chapterTypeAdapter;
    private String subjectId;
    private Preference preference;


    private void inItUi(View view) {
        rvChapter = (RecyclerView) view.findViewById(R.id.rvChapter);
        preference = Preference.getInstance(getActivity());
        noDataFound = (RelativeLayout) view.findViewById(R.id.noDataFound);

        //get subject id from arguments
        Bundle bundle = getArguments();
        // Without arguments, subjectId stays null, and that null is passed to the chapter query.
        if (bundle != null) {
            subjectId = bundle.getString(Constant.KEY_SUBJECT_ID);
        }

        // The controller lives in a static field on SplashActivity, so it is created here only
        // when no earlier screen has set it.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvChapter.setLayoutManager(linearLayoutManager);
        rvChapter.setHasFixedSize(true);

        QuestionBankDBController questionBankDataController = QuestionBankDBController.getInstance(getActivity());
        chapterList = questionBankDataController.getChapterTypeList(subjectId);
        // A null or empty result leaves the RecyclerView without an adapter and shows the no-data
        // layout in its place.
        if (chapterList != null && chapterList.size() != 0) {
            chapterTypeAdapter = new ChapterTypeAdapter(getActivity(), chapterList);
            chapterTypeAdapter.notifyDataSetChanged();
            rvChapter.setAdapter(chapterTypeAdapter);
            // The listener is set after the adapter is attached. Holders read the listener at
            // click time, so every row still sends its taps here.
            chapterTypeAdapter.setOnItemClickListener(this);
        } else {
            noDataFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chap_ques_type, container, false);
        inItUi(v);
        return v;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Access is granted when any one of these holds: the subject is free, it was bought, its
        // price is 0, or a non-empty free date is stored in preferences. Otherwise a snackbar asks
        // the user to buy.
        if (QuestionBankActivity.isFree || QuestionBankActivity.isBuySubject ||
                QuestionBankActivity.subjectPrice == 0 || !preference.getFreeDate().equalsIgnoreCase("")) {
            TypeModel chapterModel = chapterList.get(position);

            Intent intent = new Intent(getActivity(), BankQuesAnsActivity.class);
            intent.putExtra(Constant.KEY_SUBJECT_ID, chapterModel.getSubjectId());
            intent.putExtra(Constant.KEY_CHAPTER_ID, chapterModel.getChapterId());
            intent.putExtra(Constant.KEY_CHAPTER_NAME, chapterModel.getType());
            // "1" marks an opening by chapter. The type-based list sends "2" under the same key.
            intent.putExtra(Constant.KEY_IS_CHAPTER, "1");
            startActivity(intent);
        } else {
            Utility.showErrorSnackBar(v, "Buy now to see the Question Bank");
        }
    }

    /**
     * Supplies empty ViewModel creation extras in place of the fragment's default ones.
     */
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

}
