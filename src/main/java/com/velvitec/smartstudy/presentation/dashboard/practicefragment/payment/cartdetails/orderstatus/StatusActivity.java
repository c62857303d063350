/*
 * Shows the outcome of a cart payment once the payment flow hands control back. onCreate reads the
 * order fields and a serialized InitializePaymentRequest from the launching Intent and picks a
 * currency symbol. inItUi then binds the views and fills the section list from the request's map,
 * and setUIData fills in the totals and the payment status. On a "Success" status it marks each
 * cart item as bought in the local practice database, clears the cart and asks the server to email
 * an invoice. The static isSuccess flag is reset in onCreate and set in setUIData, and
 * onBackPressed uses it to choose where the user goes next.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.orderstatus;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.database.PracticeDBController;
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentRequest;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.SendInvoiceResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.orderstatus.adapter.OrderHistorySectionAdapter;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.needsupport.NeedSupportActivity;
import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class StatusActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvHeader, tvTotal, tvPayment, tvDiscount, tvOrderStatus, tvCouponDiscount, tvFinal;
    public ImageView imgOrderStatus;
    private RecyclerView recyclerViewSections;
    public ArrayList<String> headerList = new ArrayList<>();
    public OrderHistorySectionAdapter orderSectionAdapter;
    public PracticeDBController practiceDBController;
    public DatabaseManager databaseManager;
    public HashMap<String, ArrayList<CartLocalData>> hashMap;
    /**
     * Filled from Intent extras in onCreate; curren is the symbol placed in front of every amount
     * shown.
     */
    public String msg, o_id, transDate, paymentMode, status, amount, currency, orderNumber, curren;
    public RfApi apiInterface;
    public InitializePaymentRequest paymentRequest;
    private TextView txtCouponDiscount;
    private RelativeLayout rlDefaultDiscount;
    public LinearLayout ll_bottom;
    private RelativeLayout rlCouponDiscount;
    public ImageView im_back;
    /**
     * Static, so its value outlives this instance and is shared by every StatusActivity; onCreate
     * resets it to false before setUIData decides its value.
     */
    public static boolean isSuccess;
    private CompositeDisposable disposable = new CompositeDisposable();
    public Intent mainIntent;

    /**
     * Needs hashMap, paymentRequest and curren to be set already, because setData reads all three;
     * onCreate calls this only after reading them from the Intent.
     */
    private void inItUi() {

        recyclerViewSections = findViewById(R.id.recyclerViewSections);
        tvHeader = findViewById(R.id.tvTitleHeader);
        tvTotal = findViewById(R.id.tvTotal);
        tvPayment = findViewById(R.id.tvPayment);
        tvOrderStatus = findViewById(R.id.tvOrderStatus);
        tvDiscount = findViewById(R.id.tvDiscount);
        imgOrderStatus = findViewById(R.id.imgOrderStatus);
        txtCouponDiscount = findViewById(R.id.txtCouponDiscount);
        rlDefaultDiscount = findViewById(R.id.rlDefaultDiscount);
        tvCouponDiscount = findViewById(R.id.tvCouponDiscount);
        ll_bottom = findViewById(R.id.ll_bottom);
        tvFinal = findViewById(R.id.tvFinal);
        rlCouponDiscount = findViewById(R.id.rlCouponDiscount);
        im_back = findViewById(R.id.im_back);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewSections.setLayoutManager(mLayoutManager);
        recyclerViewSections.setNestedScrollingEnabled(false);
        recyclerViewSections.setHasFixedSize(true);

        // Both controllers are fetched here because setUIData uses them on a successful payment.
        practiceDBController = PracticeDBController.getInstance(this);
        databaseManager = DatabaseManager.getInstance(this);

        setData();

        // Temporary title only; setUIData runs right after inItUi and replaces it with the order
        // ID.
        tvHeader.setText(getString(R.string.cartDetails));
        im_back.setVisibility(View.VISIBLE);

        ll_bottom.setOnClickListener(this);
        im_back.setOnClickListener(this);

    }

    /**
     * Copies each key of the cart map once into headerList, and these keys become the section
     * headers. The order follows HashMap iteration, not the order the items were added. Clearing
     * first keeps headers from doubling if this runs again.
     */
    private void setData() {
        Set<String> keys = hashMap.keySet();
        Iterator<String> keyIterator = keys.iterator();
        headerList.clear();
        while (keyIterator.hasNext()) {
            headerList.add(keyIterator.next());
        }
        orderSectionAdapter = new OrderHistorySectionAdapter(this, hashMap, headerList, paymentRequest.getCouponType(), curren);
        recyclerViewSections.setAdapter(orderSectionAdapter);
    }


    /**
     * Writes every amount as curren plus PaymentUtility.format of the request's value, then
     * branches on status. The failure and success branches differ only in the icon, texts and
     * flag, except that success also updates the database.
     */
    private void setUIData() {
        tvHeader.setText("Order ID : " + o_id);
        tvTotal.setText(curren + PaymentUtility.format(paymentRequest.getTotalMRP()));

        tvDiscount.setText(curren + PaymentUtility.format(paymentRequest.getDefaultDiscountAmount()));

        tvCouponDiscount.setText(curren + PaymentUtility.format(paymentRequest.getTotalCouponDiscountPrice()));

        tvFinal.setText(curren + PaymentUtility.format(paymentRequest.getTotalAmount()));
        // With a default discount above zero, that row is shown and the coupon row is labelled an
        // additional discount; otherwise the default row is hidden and the coupon row reads as a
        // plain coupon discount. For a coupon percent of 10 both labels end in "(10%)".
        if (paymentRequest.getDefaultDiscountAmount() > 0.0) {
            tvDiscount.setText(curren + PaymentUtility.format(paymentRequest.getDefaultDiscountAmount()));
            rlDefaultDiscount.setVisibility(View.VISIBLE);
            txtCouponDiscount.setText(getString(R.string.additionalDiscount) + " (" + paymentRequest.getCouponDiscountPercent() + "%)");

        } else {
            rlDefaultDiscount.setVisibility(View.GONE);
            txtCouponDiscount.setText(getString(R.string.couponDiscount) + " (" + paymentRequest.getCouponDiscountPercent() + "%)");

        }

        // A coupon type of 0 hides the coupon discount row; any other value shows it.
        if (paymentRequest.getCouponType() == 0) {
            rlCouponDiscount.setVisibility(View.GONE);
        } else {
            rlCouponDiscount.setVisibility(View.VISIBLE);
        }

        // Compared without regard to case. Any status other than "Success", including unknown
        // values, takes the failed path. A null status throws here.
        if (status.equalsIgnoreCase("Failure")) {

            isSuccess = false;
            imgOrderStatus.setImageResource(R.drawable.ic_failed);
            tvOrderStatus.setText("Payment of " + curren + PaymentUtility.format(paymentRequest.getTotalAmount()) + " is failed!");
            tvPayment.setText(getString(R.string.paymentFailed) + "");

        } else if (status.equalsIgnoreCase("Success")) {

            isSuccess = true;
            imgOrderStatus.setImageResource(R.drawable.ic_success);
            tvPayment.setText(getString(R.string.paymentSucces) + "");
            tvOrderStatus.setText("Payment of " + curren + PaymentUtility.format(paymentRequest.getTotalAmount()) + " is successful!");

            // Mark every purchased section as bought in the local database
            for (ArrayList<CartLocalData> arrayList : hashMap.values()) {
                // Each item's section is checked against four constants, and each match sets the
                // matching buy flag for that item's subject ID. Items whose section matches none
                // are left unchanged.
                for (int i = 0; i < arrayList.size(); i++) {

                    if (arrayList.get(i).getSection().equalsIgnoreCase(Constant.VALUE_CART_SOLVED)) {
                        practiceDBController.updateBuyStatusSolved(true, arrayList.get(i).getSubjectID());
                    }
                    if (arrayList.get(i).getSection().equalsIgnoreCase(Constant.VALUE_CART_QUESTION_BANK)) {
                        practiceDBController.updateBuyStatusBank(true, arrayList.get(i).getSubjectID());

                    }
                    if (arrayList.get(i).getSection().equalsIgnoreCase(Constant.COLUMN_CART_EXAM_ANALYSIS)) {
                        practiceDBController.updateBuyStatusAnalysis(true, arrayList.get(i).getSubjectID());
                    }
                    if (arrayList.get(i).getSection().equalsIgnoreCase(Constant.VALUE_CART_SAMPLE_PAPER)) {
                        practiceDBController.updateBuyStatusSample(true, arrayList.get(i).getSubjectID());
                    }
                }
            }
            // The cart is cleared only after every item has been marked as bought, and only on
            // success.
            databaseManager.deleteCart();
            // Uses the stored auth header as the token and the ORDER_ID extra as the transaction
            // ID.
            sendInvoice(Preference.getInstance(this).getHeader(), orderNumber);

        } else {

            isSuccess = false;
            imgOrderStatus.setImageResource(R.drawable.ic_failed);
            tvOrderStatus.setText("Payment of " + curren + PaymentUtility.format(paymentRequest.getTotalAmount()) + " is failed!");
            tvPayment.setText(getString(R.string.paymentFailed) + "");

        }

    }


    /**
     * On failure this only closes the screen, returning to whatever launched it.
     */
    @Override
    public void onBackPressed() {

        if (!isSuccess) {
            finish();
        } else {
            // A missing or zero "refresh" extra starts HomeTabActivity and uses finishAffinity to
            // close every activity in this task below it, so back cannot reach the payment
            // screens. The flag is reset first. Any other value just closes the screen and leaves
            // the static flag true.
            if (getIntent().getIntExtra("refresh", 0) == 0) {
                startActivity(new Intent(this, HomeTabActivity.class));
                isSuccess = false;
                finishAffinity();
            } else {
                isSuccess = true;

                finish();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The back icon goes through the same logic as the system back button; the bottom bar
        // opens the support screen.
        switch (v.getId()) {
            case R.id.im_back:
                onBackPressed();
                break;
            case R.id.ll_bottom:
                startActivity(new Intent(this, NeedSupportActivity.class));
                break;
        }
    }

    /**
     * Order matters: paymentRequest must be read before hashMap and curren are derived from it,
     * and inItUi must bind the views before setUIData writes to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        apiInterface = ApiClient.getClient().create(RfApi.class);
        mainIntent = getIntent();
        // The shared controller lives in a static field on SplashActivity and is created here if
        // this screen was reached without it.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
        isSuccess = false;
        // A missing "paymentRequest" extra leaves this null, and the getHashMap call below then
        // throws.
        paymentRequest = (InitializePaymentRequest) mainIntent.getSerializableExtra("paymentRequest");
        msg = mainIntent.getStringExtra("MESSAGE");
        transDate = mainIntent.getStringExtra("trans_date");
        paymentMode = mainIntent.getStringExtra("payment_mode");
        status = mainIntent.getStringExtra("status");
        amount = mainIntent.getStringExtra("AMOUNT");
        currency = mainIntent.getStringExtra("CURRENCY");
        o_id = mainIntent.getStringExtra("orderOye");
        orderNumber = mainIntent.getStringExtra("ORDER_ID");
        hashMap = paymentRequest.getHashMap();
        // INR uses the rupee string resource; every other currency falls back to a dollar sign.
        if (paymentRequest.getCurrency().equalsIgnoreCase(Constant.INR)) {
            curren = this.getString(R.string.Rs);
        } else {
            curren = "$";
        }
        inItUi();
        setUIData();

    }


    /**
     * Shows a blocking progress dialog and enqueues the request asynchronously. On Android,
     * Retrofit delivers the callbacks on the main thread, so they can touch views directly.
     */
    public void sendInvoice(String token, String transactionId) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        apiInterface.rfSendInvoice(token, transactionId)
                .enqueue(new Callback<SendInvoiceResponse>() {
                    @Override
                    public void onResponse(Call<SendInvoiceResponse> call, Response<SendInvoiceResponse> response) {
                        // The body is null for a non-2xx response, which falls to the error branch
                        // with a fallback message.
                        SendInvoiceResponse sendInvoiceResponse = response.body();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // The server's own message is shown in both outcomes whenever a body
                        // exists.
                        if (sendInvoiceResponse != null && sendInvoiceResponse.getSuccess()) {
                            Utility.showSnackBar(findViewById(android.R.id.content), "" + sendInvoiceResponse.getMessage());
                        } else {
                            Utility.showErrorSnackBar(findViewById(android.R.id.content),
                                    "" + (sendInvoiceResponse != null ? sendInvoiceResponse.getMessage() : "Failed to send invoice"));
                        }
                    }

                    @Override
                    public void onFailure(Call<SendInvoiceResponse> call, Throwable t) {
                        // A network failure only closes the dialog and shows the user no message.
                        call.cancel();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
