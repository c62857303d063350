/*
 * Wraps two Retrofit requests, one for important questions and one for the syllabus list, showing
 * a ProgressDialog while each runs and passing the results to an ImportantQuestionCallBacks
 * listener. Both methods log out through Utility on 401 and show an error snackbar on the
 * activity's content view on 500. The progressDialog field is shared: each call replaces it, and
 * the callbacks dismiss whatever dialog the field holds when they run. The syllabus result is also
 * stored in Preference before its callback fires.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.impl;

import android.app.Activity;
import android.app.ProgressDialog;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.importantquestion.ImportantQuestionCallBacks;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.model.ImportantQuestionResponse;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.reSysllbabus.RfSyllabus;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;
import okhttp3.RequestBody;

public class ImpQuestionImpl {
    private CompositeDisposable disposable = new CompositeDisposable();
    public Activity activity;
    public RfApi apiInterface;
    /**
     * Receives onSuccess or onFail for important questions and onSubjectSuccess for the syllabus;
     * a constructor sets it once.
     */
    public ImportantQuestionCallBacks importantQuestionCallBacks;
    private ProgressDialog progressDialog;

    public void getImpQues(String header, RequestBody boardId, RequestBody mediumId,
                           RequestBody classId, RequestBody subjectId, RequestBody pageIndex, boolean showProgress) {

        // A dialog is always created, even when showProgress is false, and the handlers dismiss it
        // only if it is showing.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        if (showProgress) {
            progressDialog.show();
        }
        progressDialog.setCancelable(false);

        Call<ImportantQuestionResponse> call = apiInterface.getImpQues(
                header, boardId,
                mediumId, classId,
                subjectId, pageIndex);

        call.enqueue(new Callback<ImportantQuestionResponse>() {
            @Override
            public void onFailure(Call<ImportantQuestionResponse> call, Throwable t) {
                // Every transport failure reaches onFail after the dialog is dismissed.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                importantQuestionCallBacks.onFail();
            }

            @Override
            public void onResponse(Call<ImportantQuestionResponse> call, Response<ImportantQuestionResponse> response) {

                ImportantQuestionResponse importantQuestionResponse = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The status cases do not return, so the body check below still runs. On 401 or
                // 500 the caller also receives onFail, because Retrofit leaves body null for
                // non-2xx responses.
                int statusCode = response.code();
                switch (statusCode) {
                    case 401: {
                        // Logout
                        Utility.logout(activity);
                        break;
                    }
                    case 500: {
                        Utility.showErrorSnackBar(activity.findViewById(android.R.id.content),
                                activity.getResources().getString(R.string.something_wrong));
                        break;
                    }
                }

                // onSuccess needs a non-null body whose success flag is Boolean true; a null or
                // false flag counts as failure.
                if (importantQuestionResponse != null &&
                        importantQuestionResponse.getSuccess() != null &&
                        importantQuestionResponse.getSuccess()) {
                    importantQuestionCallBacks.onSuccess(importantQuestionResponse);
                } else {
                    importantQuestionCallBacks.onFail();
                }

            }
        });

    }

    public void getSyllabusList(String header, String boardId, String mediumId, String classId) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        // Unlike in getImpQues, this dialog is always shown.
        progressDialog.show();
        progressDialog.setCancelable(false);

        Call<RfSyllabus> call = apiInterface.getSyllabusList(header,
                boardId,
                mediumId,
                classId);
        call.enqueue(new Callback<RfSyllabus>() {
            @Override
            public void onFailure(Call<RfSyllabus> call, Throwable t) {
                // No callback runs here, so a failed syllabus request gives the caller neither
                // onSubjectSuccess nor any failure signal.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onResponse(Call<RfSyllabus> call, Response<RfSyllabus> response) {

                RfSyllabus syllabusListResponse = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                int statusCode = response.code();

                switch (statusCode) {
                    // Only a 200 with a true success flag stores the list and notifies the
                    // listener; a 200 with success false, or any other status, produces no
                    // callback.
                    case 200: {
                        if (syllabusListResponse != null &&
                                syllabusListResponse.getSuccess() != null &&
                                syllabusListResponse.getSuccess()) {

                            Preference preference = Preference.getInstance(getActivity());
                            preference.setSyllabusArrayList(syllabusListResponse.getSyllabusList());
                            // The list is saved before onSubjectSuccess, so the listener can read
                            // it from Preference.
                            preference.save(getActivity());
                            importantQuestionCallBacks.onSubjectSuccess();

                        }

                        break;
                    }

                    case 401: {
                        //Logout
                        Utility.logout(activity);
                        break;
                    }
                    case 500: {
                        Utility.showErrorSnackBar(activity.findViewById(android.R.id.content),
                                activity.getResources().getString(R.string.something_wrong));
                        break;
                    }

                }
            }
        });

    }

    /**
     * The activity itself must implement ImportantQuestionCallBacks, or the cast throws
     * ClassCastException during construction.
     */
    public ImpQuestionImpl(Activity activity) {
        this.activity = activity;
        this.apiInterface = ApiClient.getClient().create(RfApi.class);
        this.importantQuestionCallBacks = (ImportantQuestionCallBacks) activity;
    }

    /**
     * Lets the listener be a separate object from the activity that hosts the dialogs and
     * snackbars.
     */
    public ImpQuestionImpl(Activity activity, ImportantQuestionCallBacks importantQuestionCallBacks) {
        this.activity = activity;
        this.apiInterface = ApiClient.getClient().create(RfApi.class);
        this.importantQuestionCallBacks = importantQuestionCallBacks;
    }

    public Activity getActivity() {
        return this.activity;
    }
}
