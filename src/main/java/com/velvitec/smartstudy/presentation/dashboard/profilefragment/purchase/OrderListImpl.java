/*
 * Fetches a user's orders through Retrofit and routes the outcome back to the activity that owns
 * it. The constructor takes a PurchaseActivity, which serves both as the Activity used for dialogs
 * and snackbars and as the OrderListCallBacks listener. getOrders shows a progress dialog, queues
 * the call, and on reply closes the dialog before branching on the HTTP status. A 200 reply always
 * leads to onSuccess or onError, a 401 logs the user out and a 500 shows a snackbar. Other
 * statuses and network failures only close the dialog and reach no callback.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.purchase;

import android.app.Activity;
import android.app.ProgressDialog;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model.OrderListResponse;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

public class OrderListImpl {
    public RfApi apiInterface;
    public Activity activity;
    public OrderListCallBacks orderListCallBacks;
    private ProgressDialog progressDialog;
    private CompositeDisposable disposable = new CompositeDisposable();

    public OrderListImpl(PurchaseActivity activity) {
        this.activity = activity;
        this.orderListCallBacks = activity;
        apiInterface = ApiClient.getClient().create(RfApi.class);
    }

    /**
     * Each call replaces progressDialog, so the reply handler closes the dialog from the latest
     * call. The count argument goes to the API as given.
     */
    public void getOrders(String UserId, String BoradID, String MediumID, String ClassID, int count) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.getOrderList(UserId, BoradID, MediumID, ClassID, count).enqueue(new Callback<OrderListResponse>() {
            @Override
            public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
                // The dialog closes before the status switch, so it is gone on every status,
                // including the 401 logout and the 500 snackbar.
                if (null != progressDialog && progressDialog.isShowing())
                    progressDialog.dismiss();
                OrderListResponse orderListResponse = response.body();
                // The branch depends on the status code alone; for a status outside 2xx,
                // Retrofit's body() returns null.
                int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        // A 200 reply with a missing body or with success false or null goes to
                        // onError; only an exact TRUE reaches onSuccess.
                        if (null != orderListResponse && Boolean.TRUE.equals(orderListResponse.getSuccess())) {
                            orderListCallBacks.onSuccess(orderListResponse);
                        } else  orderListCallBacks.onError();
                        break;

                    case 401:
                        Utility.logout(activity);
                        break;
                    case 500:
                        Utility.showErrorSnackBar(activity.findViewById(android.R.id.content), activity.getResources().getString(R.string.something_wrong));
                        break;
                    // Any other status, for example 404, ends here without a callback, so the
                    // activity is left with its empty list.
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(Call<OrderListResponse> call, Throwable t) {
                // On a network or parsing failure, closing the dialog is all that happens; the
                // activity gets neither onSuccess nor onError.
                if (null != progressDialog && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

}
