/*
 * Performs the coupon network calls for CouponListActivity through Retrofit and routes each
 * response back through CouponCallBacks. setActivity and setCartCallBacks must both be called
 * before a request, since the requests use the activity for the progress dialog and snackbars, the
 * callbacks for results, and the API client those setters create. getCoupons and verifyCoupons
 * each show a progress dialog kept in one shared field, enqueue the call, and dismiss that dialog
 * when any response or failure arrives. HTTP 401 logs the user out and 500 shows a generic error.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.coupon;

import android.app.ProgressDialog;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CouponListResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.VerifyCouponResponse;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Utility;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

public class CouponsCallBackImpl {
    private CompositeDisposable disposable;
    public CouponListActivity activity;
    public CouponCallBacks couponCallBacks;
    public RfApi apiInterface;
    /**
     * Replaced by every request; each callback dismisses whichever dialog the field holds when it
     * runs.
     */
    private ProgressDialog progressDialog;

    public CouponsCallBackImpl() {
        this.disposable = new CompositeDisposable();
    }


    public void getCoupons(String header, String boardId, String mediumId, String classId) {
        // Needs setActivity first, since getActivity supplies the dialog's context.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.rfGetPaymentCouponlist(header, boardId, mediumId, classId).enqueue(new Callback<CouponListResponse>() {
            @Override
            public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                CouponListResponse result = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only 200, 401 and 500 are handled; any other code just closes the dialog and
                // reports nothing to the screen.
                switch (response.code()) {
                    case 200:
                        // A 200 whose body is null or unsuccessful leaves the screen unchanged for
                        // the list fetch.
                        if (result != null && result.getSuccess()) {
                            System.out.println("coupon_response..." + new Gson().toJson(result));
                            new StringBuilder().append(" result").append(new Gson().toJson(result));
                            couponCallBacks.onGetCoupons(result.getList());
                        }
                        break;

                    // An unauthorized response ends the session through Utility.logout instead of
                    // reporting to the callbacks.
                    case 401:
                        Utility.logout(activity);
                        break;
                    case 500:
                        Utility.showErrorSnackBar(activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.something_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<CouponListResponse> call, Throwable t) {
                // Network errors only close the dialog; no callback fires, so the screen keeps its
                // current state.
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

        });
    }

    public void setActivity(CouponListActivity activity) {
        this.activity = activity;
        // Builds the API client here as well as in setCartCallBacks, so either setter alone leaves
        // apiInterface ready.
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    public CouponListActivity getActivity() {
        return activity;
    }

    /**
     * Also replaces the CompositeDisposable made in the constructor.
     */
    public void setCartCallBacks(CouponCallBacks couponCallBacks) {
        this.couponCallBacks = couponCallBacks;
        disposable = new CompositeDisposable();
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }


    public CouponCallBacks getCouponCallBacks() {
        return couponCallBacks;
    }

    /**
     * coupon and couponType are final because the anonymous callback reads them; coupon is passed
     * back to onApplyCoupon alongside the response.
     */
    public void verifyCoupons(String header, final String coupon, final String couponType,String totalPrice) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.rfVerifyCouponList(header, coupon, couponType,totalPrice).enqueue(new Callback<VerifyCouponResponse>() {
            @Override
            public void onResponse(Call<VerifyCouponResponse> call, Response<VerifyCouponResponse> response) {
                VerifyCouponResponse result = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                switch (response.code()) {
                    case 200:
                        // Any 200 that is not a success, including a null body, goes to
                        // onCouponFailed, which the activity guards against null.
                        if (result != null && result.getSuccess()) {
                            System.out.println("coupon_response..." + new Gson().toJson(result));
                            new StringBuilder().append(" result").append(new Gson().toJson(result));
                            couponCallBacks.onApplyCoupon(result,coupon);
                        }else{
                            couponCallBacks.onCouponFailed(result);
                        }
                        break;

                    case 401:
                        Utility.logout(activity);
                        break;
                    case 500:
                        Utility.showErrorSnackBar(activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.something_wrong));
                        break;
                }
            }

            @Override
            public void onFailure(Call<VerifyCouponResponse> call, Throwable t) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }

        });
    }
}
