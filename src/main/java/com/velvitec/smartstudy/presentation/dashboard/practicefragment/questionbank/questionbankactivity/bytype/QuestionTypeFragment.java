/*
 * Lists the question types of one subject from the local question bank and opens the question
 * screen for the type the user taps. onCreateView inflates the shared chapter/type layout and
 * calls inItUi. That method builds a progress dialog, makes sure the static Firebase controller on
 * SplashActivity exists and calls it, and reads the subject id from the arguments and the board,
 * medium and class ids from preferences. It then queries the type list and attaches a
 * QuestionTypeAdapter or shows the no-data view. Taps come back through onItemClick, which is
 * gated by static access flags on QuestionBankActivity.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bytype;

import android.app.ProgressDialog;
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

import io.reactivex.disposables.Disposable;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;

public class QuestionTypeFragment extends Fragment implements QuestionTypeAdapter.onQuesTypeClick {

    private RecyclerView rvQuesType;
    private RelativeLayout noDataFound;
    private ArrayList<TypeModel> quesList;
    private QuestionTypeAdapter questionTypeAdapter;
    private String subjectId;
    private Preference preference;
    private ProgressDialog dialog;
    private Disposable disposable;
    private String classId, mediumId, boardId;
    private Boolean isStarted=false,isVisible=false;

    private void inItUi(View view) {
        dialog = new ProgressDialog(getActivity(), R.style.ProgressDialogStyle);
        noDataFound = (RelativeLayout) view.findViewById(R.id.noDataFound);
        // The type list uses the rvChapter view id because it inflates the same
        // fragment_chap_ques_type layout as the chapter list.
        rvQuesType = (RecyclerView) view.findViewById(R.id.rvChapter);
        preference = Preference.getInstance(getActivity());
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getActivity());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            subjectId = bundle.getString(Constant.KEY_SUBJECT_ID);
        }
        // These three ids are copied from preferences each time the view is created.
        boardId = preference.getBoardId();
        mediumId = preference.getMediumId();
        classId = preference.getClassId();
        LinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvQuesType.setLayoutManager(linearLayoutManager);
        rvQuesType.setHasFixedSize(true);

        QuestionBankDBController questionBankDataController = QuestionBankDBController.getInstance(getActivity());
            quesList = questionBankDataController.getQuesTypeList(subjectId);
            // A null or empty result leaves the RecyclerView without an adapter and shows the
            // no-data layout instead.
            if (quesList!=null && quesList.size()!=0) {
                questionTypeAdapter = new QuestionTypeAdapter(getActivity(), quesList);
                rvQuesType.setAdapter(questionTypeAdapter);
                questionTypeAdapter.notifyDataSetChanged();
                questionTypeAdapter.setOnItemClickListener(this);
            } else {
                noDataFound.setVisibility(View.VISIBLE);
            }

    }


    @Override
    public void onPause() {
        super.onPause();

        // Disposes the held Rx subscription when the fragment pauses. The null check skips this
        // when no subscription is held.
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chap_ques_type, container, false);
        inItUi(v);
        return v;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Uses the same access rule as the chapter list: a free subject, a bought subject, a zero
        // price, or a non-empty stored free date opens the questions. Otherwise a snackbar prompts
        // the user to buy.
        if (QuestionBankActivity.isFree || QuestionBankActivity.isBuySubject ||
                QuestionBankActivity.subjectPrice == 0 || !preference.getFreeDate().equalsIgnoreCase("")) {
            TypeModel model = quesList.get(position);
            Intent intent = new Intent(getActivity(), BankQuesAnsActivity.class);
            // Unlike the chapter list, the subject id comes from this fragment's arguments rather
            // than from the row model, and the row supplies a question type id instead of a
            // chapter id.
            intent.putExtra(Constant.KEY_SUBJECT_ID, subjectId);
            intent.putExtra(Constant.KEY_QUESTION_TYPE_ID, model.getQuestionTypeId());
            intent.putExtra(Constant.KEY_QUES_TYPE_NAME, model.getType());
            // "2" is the type-based value of the flag that the chapter list sets to "1".
            intent.putExtra(Constant.KEY_IS_CHAPTER, "2");
            startActivity(intent);
        } else {
            Utility.showErrorSnackBar(v, "Buy now to see the Question Bank");
        }
    }

    /**
     * Returns empty ViewModel creation extras instead of the fragment's default ones.
     */
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
