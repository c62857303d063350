/*
 * Shows the user's favourite questions, grouped by subject, in a RecyclerView. onCreateView
 * inflates the layout and calls initilized, which sets up the API client, preferences and adapter
 * before fetching the list with the stored header, board, medium and class ids. The Retrofit
 * callback rebuilds the shared myQuestions list in place and calls notifyDataSetChanged, so the
 * adapter created in setMyQuestionData keeps working with the same list. Tapping a subject row
 * opens the detail activity for a result; returning from it, or pressing retry, clears the list
 * and fetches again.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.fragment;

import com.velvitec.smartstudy.utility.Urls;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.MyFavoriteQuestionDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.adapter.MyFavoriteQuestionListAdapter;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.myfavorite.adapter.MyQuestionAdapter;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfcaution.RfCaution;
import com.velvitec.smartstudy.repository.pojo.rffavourite.RfFavourite;
import com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite.FavoriteQuestion;
import com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite.LstResult;
import com.velvitec.smartstudy.repository.pojo.rfmyquestionfavorite.RfMyFavoriteQuestion;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.UnivarsalMethods1;
import com.velvitec.smartstudy.utility.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;
import io.reactivex.disposables.Disposable;
import retrofit2.Callback;
import androidx.lifecycle.viewmodel.CreationExtras;
import retrofit2.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class MyFavrouitQuestionFragment extends Fragment implements MyFavoriteQuestionListAdapter.onSeeAnswerClick, UnivarsalMethods1.onResponse, Utility.onRetryButtonClick, MyQuestionAdapter.onRecylerViewClickListner {
    private RecyclerView recyclerView_question;
    public RfApi apiInterface;
    public Preference preference;
    public ProgressDialog progressDialog;

    public RelativeLayout noDataFound;
    /**
     * Created once in setMyQuestionData and handed to the adapter. Later loads clear and refill
     * this same instance and then notify the adapter; they never assign a new list.
     */
    public ArrayList<LstResult> myQuestions;
    public MyQuestionAdapter myQuestionAdapter;
    public UnivarsalMethods1 univarsalMethods1;
    public static boolean isReferce = true;

    public MyFavrouitQuestionFragment() {
        // Required empty public constructor
    }

    /**
     * Rebuilt for each subject inside the load loop, so after a load it refers to the last
     * subject's list.
     */
    public ArrayList<FavoriteQuestion> myQuestioAndAnswers;
    private int positionIndex;
    public Disposable disposable;

    /**
     * Shows a non-cancelable progress dialog and enqueues the request. Retrofit on Android
     * delivers the callback on the main thread, so the callback can touch views directly. Every
     * path through onResponse, and onFailure, dismisses the dialog.
     */
    private void getMyFavoriteQuestionList(String header, String boardID, String mediumID, String classID, String SDCardFolderPath, Boolean libraryStatus) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        Call<RfMyFavoriteQuestion> rfFavouriteQuestionCall = apiInterface.getFavoriteQuestionList(header, boardID, mediumID, classID, SDCardFolderPath, libraryStatus);

        rfFavouriteQuestionCall.enqueue(new Callback<RfMyFavoriteQuestion>() {
            @Override
            public void onResponse(Call<RfMyFavoriteQuestion> call, Response<RfMyFavoriteQuestion> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();

                }
                // Retrofit returns a null body for non-2xx responses, which is why the 200 branch
                // checks for null before reading success.
                RfMyFavoriteQuestion rfMyFavoriteQuestion = response.body();
                int code = response.code();
                switch (code) {
                    case 200:
                        if (rfMyFavoriteQuestion != null && rfMyFavoriteQuestion.getSuccess() != null && rfMyFavoriteQuestion.getSuccess()) {
                            // Clearing here, only once success is confirmed, keeps repeated loads
                            // from adding the same subjects twice.
                            myQuestions.clear();
                            // This assumes the result list is never null when success is true. An
                            // empty list shows the no-data view.
                            if (rfMyFavoriteQuestion.getLstResult().size() > 0) {
                                for (int i = 0; i < rfMyFavoriteQuestion.getLstResult().size(); i++) {
                                    LstResult lstResult = rfMyFavoriteQuestion.getLstResult().get(i);
                                    // The icon path comes from the subject ID. For subject ID 12
                                    // the result is the base from Urls.of, then Constant.UPLOAD,
                                    // then "Subject_Syllabus/12/Syllabus_icon_12", then
                                    // Constant.JPG.
                                    String imageurl = Urls.of("https://app.example") + Constant.UPLOAD+"Subject_Syllabus/" + rfMyFavoriteQuestion.getLstResult().get(i).getSubjectID() + "/"+"Syllabus_icon_"+rfMyFavoriteQuestion.getLstResult().get(i).getSubjectID()+Constant.JPG;
                                    lstResult.setImage(imageurl);
                                    // Each subject gets its own new list, so subjects never share
                                    // one question list.
                                    myQuestioAndAnswers = new ArrayList<>();
                                    for (int j = 0; j < rfMyFavoriteQuestion.getLstResult().get(i).getMyQuestioAndAnswers().size(); j++) {
                                        FavoriteQuestion favoriteQuestion = rfMyFavoriteQuestion.getLstResult().get(i).getMyQuestioAndAnswers().get(j);
                                        // Indexes restart at zero for each subject. A subject with
                                        // three questions gives indexes 0, 1 and 2.
                                        favoriteQuestion.setIndex(j);
                                        myQuestioAndAnswers.add(favoriteQuestion);
                                    }

                                    lstResult.setMyQuestioAndAnswers(myQuestioAndAnswers);
                                    myQuestions.add(lstResult);
                                }

                                noDataFound.setVisibility(View.GONE);
                                myQuestionAdapter.notifyDataSetChanged();

                            } else {
                                noDataFound.setVisibility(View.VISIBLE);
                                myQuestionAdapter.notifyDataSetChanged();
                            }


                        } else {
                            // When the body is missing or success is not true, only the no-data
                            // view changes and myQuestions keeps its earlier rows.
                            noDataFound.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 401:
                        // A 401 logs the user out through Utility.logout.
                        Utility.logout(getActivity());
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();

                        }
                        break;

                    // For other status codes nothing but the dialog is handled, so the list and
                    // the no-data view stay as they were.
                    default:
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();

                        }
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfMyFavoriteQuestion> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();

                }
            }
        });
    }

    /**
     * The order matters. noDataFound and the adapter must exist before the fetch, because the
     * callback writes to both.
     */
    private void initilized(View view) {
        apiInterface = ApiClient.getClient().create(RfApi.class);
        preference = Preference.getInstance(getActivity());
        noDataFound = view.findViewById(R.id.noDataFound);


        recyclerView_question = view.findViewById(R.id.recyclerView_question);
        recyclerView_question.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_question.setHasFixedSize(true);
        setMyQuestionData();

        // The literal "SDCardFolderPath" and false are sent as the folder path and the library
        // status.
        getMyFavoriteQuestionList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), "SDCardFolderPath", false);


    }

    private void setMyQuestionData() {

        myQuestions = new ArrayList<>();


        myQuestionAdapter = new MyQuestionAdapter(getActivity(), myQuestions);
        recyclerView_question.setAdapter(myQuestionAdapter);
        myQuestionAdapter.setOnRecylerViewClickListner(this);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == MyQuestionAdapter.REQUEST_FOR_ACTIVITY_CODE) {
                myQuestions.clear();
                myQuestionAdapter.notifyDataSetChanged();
                getMyFavoriteQuestionList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), "SDCardFolderPath", false);
            }


        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_favrouit_question, container, false);
        // Created with this fragment as its response listener, before initilized runs.
        univarsalMethods1 = new UnivarsalMethods1(getActivity(), this);
        initilized(view);
        // Creates the shared static controller on SplashActivity only when it is still null.
        // insertDataActivity is then called every time the view is created.
        if (SplashActivity.fireBaseDataController == null ) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getContext());
        }

        SplashActivity.fireBaseDataController.insertDataActivity();
        return view;
    }

    @Override
    public void onSeeAnswerClick(View view, int position) {


    }

    @Override
    public void onItemClcikListener(View view, int position) {
        // The position indexes myQuestions directly. The selected subject's question list goes out
        // as the Serializable extra "favList", together with its subject name. Starting for
        // REQUEST_FOR_ACTIVITY_CODE links the return to the reload in onActivityResult.
        Intent intent = new Intent(getActivity(), MyFavoriteQuestionDetailsActivity.class);
        intent.putExtra("favList", (Serializable) myQuestions.get(position).getMyQuestioAndAnswers());
        intent.putExtra("subject", myQuestions.get(position).getSubject());
        startActivityForResult(intent, MyQuestionAdapter.REQUEST_FOR_ACTIVITY_CODE);

    }

    @Override
    public void onErrorCaution(View view, int position, String fileName, BottomSheetDialog bottomSheet) {

    }

    @Override
    public void onItemCaution(View view, int position, String fileName, BottomSheetDialog bottomSheet) {

    }

    @Override
    public void onNextCaution(RfCaution rfCaution) {

    }

    @Override
    public void onItemFavouriteClick(View view, int position, CheckBox checkBox) {

    }

    @Override
    public void onErrorFavourite(RfFavourite rfFavourite, int position) {

    }

    @Override
    public void onNextFavourite(RfFavourite rfFavourite, int position) {

    }

    @Override
    public void onErrorUnFavourite(RfFavourite rfFavourite, int position) {

    }

    @Override
    public void onNextUnFavourite(RfFavourite rfFavourite, int position) {

    }

    /**
     * Gives ViewModel factories created through this fragment an empty CreationExtras with no
     * keys, in place of the Fragment default.
     */
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onItemShareClick(View view, int position, String fileName, BottomSheetDialog bottomSheet) {

    }

    @Override
    public void onPause() {
        super.onPause();

        // Disposes the subscription only if one was set.
        if(disposable != null){
            disposable.dispose();
        }
    }

    @Override
    public void onRetryClick() {
        // Uses the same clear, notify and refetch sequence as onActivityResult.
        myQuestions.clear();
        myQuestionAdapter.notifyDataSetChanged();
        getMyFavoriteQuestionList(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(), "SDCardFolderPath", false);

    }
}
