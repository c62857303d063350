/*
 * Sends an activation code to the server through Retrofit and reports the outcome to an
 * ActivationCallBacks listener. Callers set the activity, which hosts the progress dialog, and the
 * listener first; both setters build the API client, but verifyActivationCode needs both values.
 * Each verify overload shows a dialog and enqueues the request. On any reply or failure it
 * dismisses the dialog before calling onSuccess or onFail. The two overloads differ only in
 * whether a user ID is sent and in the fixed message used when the request itself fails.
 */
package com.velvitec.smartstudy.presentation.login;

import android.app.Activity;
import android.app.ProgressDialog;

import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.ActivationKey;
import com.velvitec.smartstudy.repository.pojo.ErrorResponse;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

import java.io.IOException;

public class ActivationCallBackImpl {
    public RfApi apiInterface;
    public ActivationCallBacks couponCallBacks;
    public Activity activity;
    private CompositeDisposable disposable = new CompositeDisposable();
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }
    /**
     * Shared by both overloads; each call replaces it, and a callback dismisses whichever dialog
     * the field holds when it runs.
     */
    private ProgressDialog progressDialog;
    /**
     * Also recreates the API client, so this setter alone makes calls possible, though
     * verifyActivationCode still needs an activity for its dialog.
     */
    public void setCartCallBacks(ActivationCallBacks  couponCallBacks) {
        this.couponCallBacks = couponCallBacks;
        disposable = new CompositeDisposable();
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    /**
     * Sends the key together with the user ID.
     */
    public void verifyActivationCode(String activationkey,String userID) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Call<ActivationKey> call = apiInterface.verifyActivationCode(activationkey, userID);

        call.enqueue(new Callback<ActivationKey>() {
            @Override
            public void onFailure(Call<ActivationKey> call, Throwable t) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Transport-level failures, such as having no network, land here and are reported
                // with a fixed message instead of the error's own text.
                couponCallBacks.onFail("Wrong code");
            }

            @Override
            public void onResponse(Call<ActivationKey> call, Response<ActivationKey> res) {
                String body;
                ErrorResponse errorResponse = null;
                // Retrofit leaves body() null for non-2xx replies, which sends them to the
                // error-body branch below.
                ActivationKey activationKey = res.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (activationKey != null) {
                    // A parsed reply can still be a refusal: the success flag decides between
                    // passing on its data and passing on its server message.
                    if (activationKey.isSuccess()) {

                        System.out.println("coupon_response..." + new Gson().toJson(activationKey));
                        new StringBuilder().append(" result").append(new Gson().toJson(activationKey));
                        couponCallBacks.onSuccess(activationKey.getData());
                    } else {
                        couponCallBacks.onFail(activationKey.getMessage());
                    }
                } else {
                    // The error body is read as JSON into ErrorResponse; if reading it throws
                    // IOException, errorResponse stays null.
                    try {
                        body = res.errorBody().string();
                        errorResponse = new Gson().fromJson("" + body, ErrorResponse.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // When no ErrorResponse could be built, neither listener method is called, so
                    // the caller sees only the dialog close.
                    if (errorResponse != null) {
                        couponCallBacks.onFail(errorResponse.getMessage());
                    }
                }


            }
        });

    }

    /**
     * Same flow as the two-argument version, but it sends only the key and reports transport
     * failures as "Wrong".
     */
    public void verifyActivationCode(String activationkey) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        Call<ActivationKey> call = apiInterface.verifyActivationCode(activationkey);

        call.enqueue(new Callback<ActivationKey>() {
            @Override
            public void onFailure(Call<ActivationKey> call, Throwable t) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                couponCallBacks.onFail("Wrong");
            }

            @Override
            public void onResponse(Call<ActivationKey> call, Response<ActivationKey> res) {
                String body;
                ErrorResponse errorResponse = null;
                ActivationKey activationKey = res.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (activationKey != null) {
                    if (activationKey.isSuccess()) {

                        System.out.println("coupon_response..." + new Gson().toJson(activationKey));
                        new StringBuilder().append(" result").append(new Gson().toJson(activationKey));
                        couponCallBacks.onSuccess(activationKey.getData());
                    } else {
                        couponCallBacks.onFail(activationKey.getMessage());
                    }
                } else {
                    try {
                        body = res.errorBody().string();
                        errorResponse = new Gson().fromJson("" + body, ErrorResponse.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (errorResponse != null) {
                        couponCallBacks.onFail(errorResponse.getMessage());
                    }
                }


            }
        });

    }

}
