/*
 * Sends a request to the server that marks a sample paper as solved for a user, and reports the
 * result to the activity that created it. Each of the three constructors stores its activity
 * twice: once as a Context for dialogs and strings, and once as the callbacks receiver.
 * markasSolved first checks connectivity, then shows a progress dialog. It then enqueues a
 * Retrofit call with a MarkSolvedModel holding the paper id. In the response handler, the dialog
 * is closed before the status code is examined.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model.MarkSolvedModel;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.samplequesans.samplegridview.SampleGridActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfmarksolved.RfMarkSolved;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarkasSolved {
    public Activity activity;
    public callbacks markasSolved;
    public RfApi apiInterface;
    public ProgressDialog progressDialog;

    /**
     * The assignment to markasSolved compiles only because SamplePDFActivity implements callbacks;
     * the three constructors differ only in the parameter type.
     */
    public MarkasSolved(SamplePDFActivity activity) {
        this.activity = activity;
        markasSolved = activity;
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    public MarkasSolved(SampleGridActivity activity) {
        this.activity = activity;
        markasSolved = activity;
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    public MarkasSolved(AnswerPdfActivity activity) {
        this.activity = activity;
        markasSolved = activity;
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    /**
     * The owning activity receives exactly one of these for a 200 response and none in any other
     * case.
     */
    public interface callbacks {

        void onSuccess(RfMarkSolved rfMarkSolved);

        void onError(String error);
    }

    public void markasSolved(String userId, String samplePaperId) {

        // When offline, a snackbar is shown on the activity's content view and neither callback
        // runs.
        if (!Utility.checkInternetConnection(activity)) {
            Utility.showErrorSnackBar(activity.findViewById(android.R.id.content), activity.getString(R.string.check_internet));
            return;
        }

        // A new dialog is created for each call and replaces the field, so the handlers below
        // dismiss the dialog from the most recent call.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        MarkSolvedModel markSolvedModel = new MarkSolvedModel();
        markSolvedModel.setSamplePaperId(samplePaperId);

        Call<RfMarkSolved> call = apiInterface.markAsSolved(userId, markSolvedModel);
        call.enqueue(new Callback<RfMarkSolved>() {
            @Override
            public void onResponse(Call<RfMarkSolved> call, Response<RfMarkSolved> response) {
                // Retrofit leaves body() null when the response is not successful, which the null
                // checks below allow for.
                RfMarkSolved baseResponse = response.body();

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // Codes other than 200 and 401 fall through the switch: the dialog is closed and
                // no callback or message follows.
                int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        if (baseResponse != null && baseResponse.getSuccess()) {
                            markasSolved.onSuccess(baseResponse);
                        } else {
                            // Reached also when the body is null; the generic error text is
                            // passed then.
                            markasSolved.onError(baseResponse != null ? baseResponse.getMessage() : activity.getString(R.string.something_wrong));
                        }

                        break;
                    // A 401 ends the session instead of calling onError, so the activity is not
                    // told about this outcome.
                    case 401:
                        // Unauthorized: end the user's session
                        Utility.logout(activity);
                        break;
                }
            }

            @Override
            public void onFailure(Call<RfMarkSolved> call, Throwable t) {
                // On a transport failure the dialog is closed, but neither onSuccess nor onError
                // is called.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });

    }

}
