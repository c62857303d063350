/*
 * Sends the cart's coupon-list, coupon-verify and payment-start requests through the Retrofit
 * RfApi client and hands each outcome to a CartCallBacks listener. setActivity and
 * setCartCallBacks must both run before any request, because the callbacks read activity and
 * cartCallBacks and the RfApi instance is built in those setters. All three request methods handle
 * responses the same way: HTTP 200 goes to the listener, 500 shows an error snackbar, 401 logs the
 * user out, and any other code is dropped. The two requests that block the screen share a single
 * progressDialog field.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails;

import android.app.Activity;
import android.app.ProgressDialog;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.CartDetailsActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CouponListResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentRequest;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.VerifyCouponResponse;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

public class CartCallBackImpl {

    public RfApi apiInterface;

    /**
     * These are static, so a single running total and default discount are shared by every
     * instance rather than held per cart screen.
     */
    public static double TOTAL_PRICE = 0;
    public static double TOTAL_DEFAULT_DISCOUNT = 0;


    private CompositeDisposable disposable = new CompositeDisposable();
    public Activity activity;

    public CartCallBacks cartCallBacks;
    private ProgressDialog progressDialog;

    /**
     * Stores the activity used for the progress dialog, snackbars and logout, and builds the RfApi
     * client; calling it again replaces both.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }


    /**
     * Fetches coupons without a progress dialog. Only a 200 whose body reports success reaches
     * onGetCoupons; a 200 with a null or unsuccessful body is ignored silently.
     */
    public void getCoupons(String coupanType, String contentId, String createdBy, String token) {
        apiInterface.rfGetPaymentCouponlist(coupanType, contentId, createdBy, token).enqueue(new Callback<CouponListResponse>() {
            @Override
            public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                CouponListResponse quesListResponse = response.body();
                switch (response.code()) {
                    case 200:
                        if (quesListResponse != null && quesListResponse.getSuccess()) {
                            cartCallBacks.onGetCoupons(quesListResponse);
                        }
                        break;

                    case 500:// Internal Server Error
                        Utility.showErrorSnackBar(activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.something_wrong));
                        break;
                    case 401:// Unauthorized
                        Utility.logout(activity);
                        break;
                }
            }

            @Override
            public void onFailure(Call<CouponListResponse> call, Throwable t) {
                // Network or parsing failures only cancel the call; the user sees nothing and the
                // listener is not told.
                call.cancel();
            }
        });
    }

    /**
     * Shows a blocking dialog, then checks a coupon code against the server. The dialog is the
     * only busy indicator, so every response and failure path dismisses it.
     */
    public void verifyCoupons(String token, String code, String createdBy, String contentId) {


        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        apiInterface.rfVerifyCouponList(token, code, createdBy, contentId).enqueue(new Callback<VerifyCouponResponse>() {
            @Override
            public void onResponse(Call<VerifyCouponResponse> call, Response<VerifyCouponResponse> response) {
                VerifyCouponResponse quesListResponse = response.body();

                // Dismissed before the status switch so the dialog is gone whatever code comes
                // back, including codes the switch ignores.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                switch (response.code()) {
                    case 200:
                        if (quesListResponse != null && quesListResponse.getSuccess()) {
                            cartCallBacks.onCouponSuccess(quesListResponse);
                        } else {

                            // An unsuccessful result passes the server's message when the body and
                            // its data are present, and an empty string otherwise, so
                            // onCouponFailed can receive "".
                            if (quesListResponse != null && quesListResponse.getData() != null) {
                                cartCallBacks.onCouponFailed(quesListResponse.getData().getMessage());
                            } else {
                                cartCallBacks.onCouponFailed("");

                            }
                        }
                        break;

                    case 500:// Internal Server Error
                        Utility.showErrorSnackBar(activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.something_wrong));
                        break;
                    case 401:// Unauthorized
                        Utility.logout(activity);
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


    /**
     * Starts a payment for the given request behind the same shared dialog. Unlike the coupon
     * list, a 200 with a null body or a false success flag is reported through
     * onInitializePurchaseFail rather than ignored.
     */
    public void initializePurchase(String token, InitializePaymentRequest request) {

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        apiInterface.rfInitializePayment(token, request).enqueue(new Callback<InitializePaymentResponse>() {
            @Override
            public void onResponse(Call<InitializePaymentResponse> call, Response<InitializePaymentResponse> response) {
                InitializePaymentResponse quesListResponse = response.body();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                switch (response.code()) {
                    case 200:
                        if (quesListResponse != null && quesListResponse.isSuccess()) {
                            cartCallBacks.onInitializePurchaseSuccess(quesListResponse);
                        } else {
                            cartCallBacks.onInitializePurchaseFail();
                        }
                        break;

                    case 500:// Internal Server Error
                        Utility.showErrorSnackBar(activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.something_wrong));
                        break;
                    case 401:// Unauthorized
                        Utility.logout(activity);
                        break;
                }
            }

            @Override
            public void onFailure(Call<InitializePaymentResponse> call, Throwable t) {
                call.cancel();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Registers the cart screen as the listener for every response and also builds the RfApi
     * client, so this setter alone makes apiInterface usable.
     */
    public void setCartCallBacks(CartDetailsActivity cartDetailsActivity) {
        this.cartCallBacks = cartDetailsActivity;
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    public Activity getActivity() {
        return activity;
    }
}
