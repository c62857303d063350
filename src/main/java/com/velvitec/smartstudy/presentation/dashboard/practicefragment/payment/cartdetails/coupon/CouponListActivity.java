/*
 * Lets the user pick or type a coupon and sends the result back to the calling screen. The screen
 * shows coupons passed in the "CouponData" extra, or fetches them through CouponsCallBackImpl when
 * none are passed. That helper calls back into this activity: onGetCoupons fills the list,
 * onApplyCoupon returns the verified coupon as RESULT_OK extras and closes, and onCouponFailed
 * reopens the keyboard and shows the server's message. Typed codes and codes applied through
 * applyCoupon both go through verifyCoupons with the "totalPrice" extra.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.adapter.CouponAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CouponListResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.VerifyCouponResponse;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class CouponListActivity extends AppCompatActivity implements CouponCallBacks,View.OnClickListener {
    /**
     * Static and changed on each typed apply, so it holds the type of the last code this class
     * sent; it starts at 2.
     */
    public static Integer PARTNER_COUPON_TYPE=2;
    /**
     * Set only by onGetCoupons when a non-empty list arrives; onClick compares typed codes against
     * it.
     */
    public List<CouponListResponse.CouponListData> couponListData;
    public CouponsCallBackImpl couponCallBackImpl;
    public CouponListResponse couponListResponse;
    public Preference preference;
    private RecyclerView recyclerViewCoupon;
    private ImageView im_back;
    private TextView tvApplyCoupon;
    private EditText etCoupon;
    private TextView tvHeader;
    /**
     * Read from the "totalPrice" intent extra and passed through String.valueOf, so a missing
     * extra is sent as the text "null".
     */
    private String totalPrice;
    private String screenEvent = "CouponList Screen";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupan_list);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        // Must run first: it creates preference and couponCallBackImpl, which the fetch below
        // needs.
        inItUi();
        couponListResponse = (CouponListResponse) getIntent().getSerializableExtra("CouponData");
        // Coupons come from the extra only when it holds at least one entry; a null or empty list
        // falls through to the server fetch.
        if (couponListResponse != null && couponListResponse.getList() != null && couponListResponse.getList().size() != 0) {
            onGetCoupons(couponListResponse.getList());
        } else {
            // no coupons passed in, load them from the server
            couponCallBackImpl.getCoupons(preference.getHeader(), preference.getBoardId(),
                    preference.getMediumId(), preference.getClassId());
        }

    }

    private void inItUi() {
        recyclerViewCoupon = findViewById(R.id.recyclerViewCoupon);
        tvHeader=findViewById(R.id.tvTitleHeader);

        im_back=findViewById(R.id.im_back);
        tvApplyCoupon=findViewById(R.id.tvApplyCoupon);
        etCoupon=findViewById(R.id.etCoupon);
        preference = Preference.getInstance(this);

        // The helper needs the activity for dialogs and snackbars and this object as the
        // CouponCallBacks target; both setters also build its API client.
        couponCallBackImpl = new CouponsCallBackImpl();
        couponCallBackImpl.setActivity(this);
        couponCallBackImpl.setCartCallBacks(this);
        tvHeader.setText(getString(R.string.moreCouponsHeading));
        im_back.setVisibility(View.VISIBLE);
        im_back.setOnClickListener(this);
        tvApplyCoupon.setOnClickListener(this);
        totalPrice=getIntent().getStringExtra("totalPrice");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tvApplyCoupon:
                // Prefixing "" keeps the check a plain empty-string test; an empty field skips
                // everything and shows the "Please enter coupon code" snackbar.
                if (!("" + etCoupon.getText().toString()).equals("")) {
                    // When the button reads the edit label, this click only switches it back to
                    // the apply label and puts the cursor at the end of the code, without sending
                    // a request.
                    if (tvApplyCoupon.getText().toString().equals(getString(R.string.edit))) {
                        tvApplyCoupon.setText("" + getString(R.string.applyCoupon));
                        etCoupon.setFocusable(true);
                        etCoupon.setSelection(("" + etCoupon.getText().toString()).length());
                    } else {
                        if (Utility.checkInternetConnection(CouponListActivity.this)) {
                            AnalyticsUtil.getInstance().trackEvent(screenEvent,"Apply Coupon",null);
                            // The type resets to 2 on each apply and becomes 1 only on a
                            // case-insensitive match with a listed code, e.g. "save10" against
                            // listed "SAVE10" gives 1, while an unlisted "FRIEND5" stays 2.
                            PARTNER_COUPON_TYPE = 2;
                            if (couponListData != null) {
                                for (int i = 0; i < couponListData.size(); i++) {
                                    if(etCoupon.getText().toString().equalsIgnoreCase(couponListData.get(i).getCouponCode())){
                                        PARTNER_COUPON_TYPE=1;
                                        break;
                                    }
                                }
                            }
                            couponCallBackImpl.verifyCoupons(preference.getHeader(), etCoupon.getText().toString(), "" + PARTNER_COUPON_TYPE, String.valueOf(totalPrice));
                        } else {
                            Utility.showErrorSnackBar(v, getString(R.string.check_internet));
                        }
                    }
                    // Runs after both the edit switch and the apply request, but not when the
                    // field is empty.
                    hideKeyboard();
                } else {
                    Utility.showErrorSnackBar(v, "Please enter coupon code");

                }
                break;
        }
    }

    @Override
    public void onApplyCoupon(VerifyCouponResponse couponResponse,String couponCode) {
        // The caller reads these keys from the result; "parterID" is the key spelling the caller
        // must use.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("couponCode", ""+couponCode);
        returnIntent.putExtra("couponDiscount", couponResponse.getData().getCouponDiscount());
        returnIntent.putExtra("couponType", couponResponse.getData().getCouponType());
        returnIntent.putExtra("parterID", couponResponse.getData().getPartnerID());
        returnIntent.putExtra("couponID", couponResponse.getData().getiD());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onCouponFailed(VerifyCouponResponse exception) {
        // Brings the keyboard back so the user can correct the rejected code.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etCoupon, 0);
        // The helper may pass a null body, and a body without data carries no message, so only
        // then is the snackbar skipped.
        if (exception != null && exception.getData() != null) {
            Utility.showErrorSnackBar(findViewById(android.R.id.content), exception.getData().getMessage());
        }

    }

    @Override
    public void onGetCoupons(List<CouponListResponse.CouponListData> couponListResponse) {
        // A null or empty list leaves the RecyclerView without an adapter and couponListData
        // unchanged.
        if (couponListResponse != null && couponListResponse.size() > 0) {
            this.couponListData=couponListResponse;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerViewCoupon.setLayoutManager(linearLayoutManager);
            recyclerViewCoupon.setNestedScrollingEnabled(false);
            recyclerViewCoupon.setHasFixedSize(true);
            // The adapter receives this activity, which is the object implementing
            // CouponCallBacks.
            CouponAdapter couponAdapter = new CouponAdapter(this, couponListResponse);
            recyclerViewCoupon.setAdapter(couponAdapter);


        }
    }

    @Override
    public void applyCoupon(String couponCode,int couponType) {
        couponCallBackImpl.verifyCoupons(preference.getHeader(), couponCode, "" + couponType,String.valueOf(totalPrice));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null when no view has focus; the resulting exception is
            // swallowed so the click handling is not broken.
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) {
        }

    }
}
