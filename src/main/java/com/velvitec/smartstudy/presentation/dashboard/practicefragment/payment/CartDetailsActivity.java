/*
 * Runs the shopping-cart screen: it loads cart entries grouped by section from the local database,
 * shows them through a sectioned adapter, and keeps the subtotal, default discount, coupon
 * discount and payable amount on screen. Fetching coupons, verifying a coupon and starting an
 * order all go through a CartCallBackImpl, which answers through the CartCallBacks methods here. A
 * coupon picked from the coupon list and the payment result come back through onActivityResult.
 * Each change to the items or the coupon zeroes the static totals on CartCallBackImpl and calls
 * setData to rebuild the list, and onupdateList, the callback that receives the totals, recomputes
 * every amount. Proceeding to payment builds one InitializePaymentRequest with a line per cart
 * item and, once the server accepts it, opens the gateway web view and waits for its result.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.velvitec.smartstudy.presentation.dashboard.HomeTabActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.CartCallBackImpl;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.CartCallBacks;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.adapter.CartSectionAdapter;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.ccavenue.WebViewActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.coupon.CouponListActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CouponListResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentRequest;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.InitializePaymentResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.VerifyCouponResponse;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.orderstatus.StatusActivity;
import com.velvitec.smartstudy.repository.pojo.RfFreeSubjectSetting;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener and as the CartCallBacks receiver, so button clicks and network
 * results all land in this one instance.
 */
public class CartDetailsActivity extends AppCompatActivity implements CartCallBacks, View.OnClickListener {
    private RecyclerView recyclerViewSections;
    private TextView tvHeader, tvApplyCoupon, tvMoreCoupons, tvTotal, tvCouponError, tvDiscount, tvCouponDiscount, tvFinal;
    private EditText etCoupon;
    public CartCallBackImpl cartCallBackImpl;
    /**
     * Cart entries keyed by section name, as returned by the database; the same map is placed into
     * the payment request.
     */
    public HashMap<String, ArrayList<CartLocalData>> hashMap;
    /**
     * Coupon identifier from verification or from the coupon list; when a coupon is applied it is
     * sent as both the partner contract ID and the festival coupon ID.
     */
    public String couponID;
    private CartSectionAdapter cartSectionAdapter;
    public DatabaseManager databaseManager;
    public ImageView imgCross;
    private LinearLayout linear_payment;
    public ImageView im_back;
    /**
     * Prefix put before every amount shown; set in inItUi from the stored country.
     */
    public String currency = "";
    public Preference preference;
    /**
     * True only until the first setData run; it decides whether the empty-cart description is
     * hidden, so that text shows only when the cart was emptied during this visit.
     */
    public boolean isjustEnter = true;
    /**
     * Section names copied from the map keys; because they come from a HashMap key set, their
     * order is not fixed.
     */
    public ArrayList<String> headerList = new ArrayList<>();
    private RelativeLayout rlCouponDiscount, rlDefaultDiscount;
    private TextView txtCouponDiscount;
    /**
     * Coupon amount subtracted directly from the subtotal in onupdateList; zero hides the coupon
     * row.
     */
    private double couponDiscount = 0;
    /**
     * Set in onupdateList to subtotal minus coupon and default discount, and sent as the coupon
     * discount figures of the payment request.
     */
    private double couponPriceDiscount = 0;
    /**
     * Payable amount after all discounts, rounded; used as the request total and as the gateway
     * amount.
     */
    private double finalprice = 0;
    public CouponListResponse couponListData;
    public String parterID;
    /**
     * Mutable static shared by every instance; set back to 2 before each manual verification.
     */
    public static Integer PARTNER_COUPON_TYPE = 2;
    /**
     * Type of the applied coupon, 0 when none; type 1 drops the per-item default discount when
     * order lines are built.
     */
    private int type = 0;
    /**
     * Request codes that let onActivityResult tell a coupon-list result from a payment result.
     */
    public static int COUPON_REQUEST = 1;
    public static int PAYMENT_REQUEST = 101;
    private String screenEvent = "Cart Screen";
    /**
     * Formatted subtotal after the default discount but before any coupon; sent as the order value
     * when verifying a coupon or opening the coupon list.
     */
    public String tvToalValues = "";
    /**
     * Kept as a field so the success callback can hand the same request to the payment screen.
     */
    private InitializePaymentRequest paymentRequest;
    /**
     * Raw subtotal from the last onupdateList call, used to compute the coupon-adjusted payable
     * amount.
     */
    private double totalValuesOfProduct;

    /**
     * Hides the soft keyboard for the focused view. getCurrentFocus() returns null when nothing
     * has focus, and the resulting exception is caught and ignored.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }

    }

    /**
     * Binds the views, sets up the list and builds the first cart display, then wires the
     * listeners, the callback object and the currency, and finally requests the coupon list.
     * setData runs before the callback object, preference and currency are assigned, so nothing it
     * triggers may rely on them.
     */
    private void inItUi() {

        recyclerViewSections = (RecyclerView) findViewById(R.id.recyclerViewSections);
        tvHeader = (TextView) findViewById(R.id.tvTitleHeader);
        tvApplyCoupon = (TextView) findViewById(R.id.tvApplyCoupon);
        tvMoreCoupons = (TextView) findViewById(R.id.tvMoreCoupons);
        tvTotal = (TextView) findViewById(R.id.tvTotal);
        tvCouponError = (TextView) findViewById(R.id.tvCouponError);
        tvDiscount = (TextView) findViewById(R.id.tvDiscount);
        tvCouponDiscount = (TextView) findViewById(R.id.tvCouponDiscount);
        imgCross = (ImageView) findViewById(R.id.imgCross);
        tvFinal = (TextView) findViewById(R.id.tvFinal);
        linear_payment = findViewById(R.id.linear_payment);
        rlCouponDiscount = findViewById(R.id.rlCouponDiscount);
        txtCouponDiscount = findViewById(R.id.txtCouponDiscount);
        rlDefaultDiscount = findViewById(R.id.rlDefaultDiscount);

        etCoupon = (EditText) findViewById(R.id.etCoupon);
        im_back = findViewById(R.id.im_back);
        // Nested scrolling is off so the list scrolls with its parent rather than on its own, and
        // a fixed size lets RecyclerView skip re-measuring when items change.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSections.setLayoutManager(linearLayoutManager);
        recyclerViewSections.setNestedScrollingEnabled(false);
        recyclerViewSections.setHasFixedSize(true);
        databaseManager = DatabaseManager.getInstance(CartDetailsActivity.this);
        // These totals are static, shared across instances and read later for the payment request,
        // so they are zeroed before the adapter is built.
        CartCallBackImpl.TOTAL_PRICE = 0;
        CartCallBackImpl.TOTAL_DEFAULT_DISCOUNT = 0;
        setData();
        tvHeader.setText(getString(R.string.cartDetails));
        im_back.setOnClickListener(this);
        tvMoreCoupons.setOnClickListener(this);
        tvApplyCoupon.setOnClickListener(this);
        linear_payment.setOnClickListener(this);

        im_back.setVisibility(View.VISIBLE);
        cartCallBackImpl = new CartCallBackImpl();
        cartCallBackImpl.setActivity(CartDetailsActivity.this);
        cartCallBackImpl.setCartCallBacks(this);
        preference = Preference.getInstance(CartDetailsActivity.this);

        tvApplyCoupon.setOnClickListener(this);
        imgCross.setOnClickListener(this);
        // Country India uses the rupee string resource; every other country gets a dollar sign.
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
            currency = getString(R.string.Rs);
        } else {
            currency = "$ ";
        }
        // Fetches the available coupons for the stored board, medium and class; the result arrives
        // in onGetCoupons and is used only when the coupon list is opened.
        cartCallBackImpl.getCoupons(preference.getHeader(),
                preference.getBoardId(),
                preference.getMediumId(),
                preference.getClassId());
    }

    /**
     * Reloads the cart from the database and rebuilds the adapter with the current coupon type.
     * With an empty cart it first zeroes the totals through onupdateList, then swaps to the
     * empty-cart layout and rebinds its back and home buttons; the adapter is still created and
     * attached to the earlier list view.
     */
    private void setData() {
        hashMap = databaseManager.getCartList(Constant.COLUMN_CART_SECTIONS);
        headerList.clear();
        // Each map key becomes one section header.
        for (String keys : hashMap.keySet()) {
            headerList.add(keys);
        }
        if (headerList.size() == 0) {
            // Runs before setContentView, so the zero totals are written to the cart layout's
            // views while they are still bound.
            onupdateList(0, 0);
            setContentView(R.layout.cart_no_item);
            im_back = findViewById(R.id.im_back);
            im_back.setVisibility(View.VISIBLE);
            tvHeader = (TextView) findViewById(R.id.tvTitleHeader);
            Button btnGoHome = (Button) findViewById(R.id.btnGoHome);
            // If the cart is empty on first entry the description is hidden; after items were
            // removed during this visit it stays visible.
            if (isjustEnter) {
                TextView tvDesc = (TextView) findViewById(R.id.tvDesc);
                tvDesc.setVisibility(View.GONE);
            }
            tvHeader.setText(getString(R.string.cartDetails));
            im_back.setOnClickListener(this);
            btnGoHome.setOnClickListener(this);

        }
        isjustEnter = false;
        // The adapter receives the current coupon type along with the map and the header order.
        cartSectionAdapter = new CartSectionAdapter(this, hashMap, headerList, type);
        recyclerViewSections.setAdapter(cartSectionAdapter);
    }

    /**
     * Handles the return from the coupon list and from the payment screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COUPON_REQUEST) {
            if (resultCode == RESULT_OK) {
                // A coupon chosen in the list is applied as if verified: the button turns into
                // Edit, the field is locked, and the coupon details are copied from the result
                // extras before the cart is rebuilt.
                tvApplyCoupon.setText("" + getString(R.string.edit));
                tvApplyCoupon.setTextColor(getResources().getColor(R.color.colorBlue));
                etCoupon.setFocusable(false);
                tvCouponError.setVisibility(View.GONE);
                etCoupon.setText(data.getStringExtra("couponCode"));
                parterID = data.getStringExtra("parterID");
                couponID = data.getStringExtra("couponID");
                etCoupon.setText(data.getStringExtra("couponCode"));
                // The defaults of 0 mean no coupon type and no discount when an extra is missing.
                type = data.getIntExtra("couponType", 0);
                couponDiscount = data.getDoubleExtra("couponDiscount", 0);
                CartCallBackImpl.TOTAL_PRICE = 0;
                CartCallBackImpl.TOTAL_DEFAULT_DISCOUNT = 0;
                setData();

            }

        }

        // A successful payment result closes the cart; any other result keeps it open.
        if (requestCode == PAYMENT_REQUEST) {
            if (resultCode == RESULT_OK) {
                finish();

            }

        }
    }

    @Override
    public void onClick(View v) {

        // Every button click is dispatched by view ID.
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;

            case R.id.tvApplyCoupon:
                String couponCode = "" + etCoupon.getText().toString();
                // An empty field shows an error instead of sending a verification.
                if (!couponCode.equals("")) {
                    // While the button reads Edit a coupon is already applied, so pressing it
                    // removes the coupon instead of verifying.
                    if (tvApplyCoupon.getText().toString().equals(getString(R.string.edit))) {
                        onCouponRemove(v);
                    } else {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Apply Coupon", null);
                        PARTNER_COUPON_TYPE = 2;
                        if (Utility.checkInternetConnection(CartDetailsActivity.this)) {
                            // Sends the code, partner coupon type 2 and the subtotal after default
                            // discount; the outcome returns in onCouponSuccess or onCouponFailed.
                            // The keyboard is hidden whether or not the request went out.
                            cartCallBackImpl.verifyCoupons(preference.getHeader(), etCoupon.getText().toString(), PARTNER_COUPON_TYPE + "", tvToalValues);
                        } else {
                            Utility.showErrorSnackBar(v, getString(R.string.check_internet));
                        }
                        hideKeyboard();
                    }

                } else {
                    Utility.showErrorSnackBar(v, "Please enter coupon code");


                }
                break;
            case R.id.imgCross:
                onCouponRemove(v);

                break;
            case R.id.tvMoreCoupons:
                if (Utility.checkInternetConnection(CartDetailsActivity.this)) {
                    AnalyticsUtil.getInstance().trackEvent(screenEvent, "More Coupon", null);
                    Intent intent = new Intent(CartDetailsActivity.this, CouponListActivity.class);
                    // couponListData is whatever onGetCoupons last stored, and is null if the
                    // coupon request has not returned yet.
                    intent.putExtra("CouponData", couponListData);
                    String totalPrice = tvFinal.getText().toString();
                    intent.putExtra("totalPrice", tvToalValues);
                    startActivityForResult(intent, COUPON_REQUEST);
                } else {
                    Utility.showErrorSnackBar(v, getString(R.string.check_internet));
                }
                break;
            // Opens the home screen on the practice tab; finishAffinity closes this activity and
            // every activity below it in the task.
            case R.id.btnGoHome: {
                Intent intent = new Intent(this, HomeTabActivity.class);
                intent.putExtra("redirect", "practice");
                startActivity(intent);
                finishAffinity();
                break;
            }
            case R.id.linear_payment:
                // Payment needs a network connection and at least one cart section; each failed
                // check shows a snackbar and sends nothing.
                if (!Utility.checkInternetConnection(CartDetailsActivity.this)) {
                    Utility.showErrorSnackBar(v, getString(R.string.check_internet));
                    return;
                }
                if (headerList != null && headerList.size() > 0) {
                    paymentRequest = new InitializePaymentRequest();
                    // Header totals: the rounded payable amount, the static default discount and
                    // the static MRP.
                    paymentRequest.setTotalAmount(PaymentUtility.round(finalprice));
                    paymentRequest.setDefaultDiscountAmount(CartCallBackImpl.TOTAL_DEFAULT_DISCOUNT);
                    paymentRequest.setTotalMRP(CartCallBackImpl.TOTAL_PRICE);
                    // Any nonzero coupon type fills the coupon fields; with none, they are sent as
                    // zeros and empty strings so the request always carries them. Concatenating a
                    // null couponID or parterID with "" yields the text "null".
                    if (type != 0) {
                        paymentRequest.setTotalCouponDiscountPrice(couponPriceDiscount);
                        paymentRequest.setCouponDiscountAmount(couponPriceDiscount);
                        paymentRequest.setPartnerContractID(couponID + "");
                        paymentRequest.setCouponDiscountPercent(couponDiscount);
                        paymentRequest.setFestivalCouponID(couponID + "");
                        paymentRequest.setPartnerID(parterID + "");
                        paymentRequest.setCouponCode(etCoupon.getText().toString());
                        paymentRequest.setCouponType(type);
                    } else {

                        paymentRequest.setTotalCouponDiscountPrice(0.0);
                        paymentRequest.setCouponDiscountAmount(0.0);
                        paymentRequest.setPartnerContractID("");
                        paymentRequest.setCouponDiscountPercent(0.0);
                        paymentRequest.setFestivalCouponID("");
                        paymentRequest.setPartnerID("");
                        paymentRequest.setCouponCode("");
                        paymentRequest.setCouponType(0);

                    }

                    // Device details: serial and device number are left empty, and the MAC address
                    // comes from PaymentUtility.
                    paymentRequest.setDeviceType("Android");
                    paymentRequest.setBoardID(preference.getBoardId());
                    paymentRequest.setClassID(preference.getClassId());
                    paymentRequest.setMediumID(preference.getMediumId());
                    paymentRequest.setHashMap(hashMap);
                    paymentRequest.setUserID(preference.getUserId());
                    paymentRequest.setAndroidVersion(Build.VERSION.SDK_INT);
                    paymentRequest.setBrandName(Build.BRAND);
                    paymentRequest.setDeviceNumber("");
                    paymentRequest.setManufactureName(Build.MANUFACTURER);
                    paymentRequest.setModelNumber(Build.MODEL);
                    paymentRequest.setSerialNumber("");
                    paymentRequest.setmACAddress(PaymentUtility.getMacAddr());

                    // Free-subject settings, used to map each section name to a payment module
                    // type ID.
                    List<RfFreeSubjectSetting> data = Preference.getSetting(this).getData();


                    ArrayList<InitializePaymentRequest.ListOrderItemsInfoMember> listOrderItemsInfoMembers = new ArrayList<>();
                    // Currency ID and code follow the stored country; the request is sent only if
                    // the ID turns out non-empty.
                    if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
                        paymentRequest.setCurrencyTypeId(preference.getiNRID());
                        paymentRequest.setCurrency(Constant.INR);
                    } else {
                        paymentRequest.setCurrencyTypeId(preference.getuSDID());
                        paymentRequest.setCurrency(Constant.USD);
                    }
                    // One pass per section, producing one order line for each cart item in it.
                    for (int i = 0; i < headerList.size(); i++) {
                        GetDefaultDiscountResponse defaultDiscountData = Preference.getDefaultDiscountData(this);
                        // The default-discount tier is looked up from the stored discount data
                        // using the number of items in this section.
                        GetDefaultDiscountResponse.Datum discountData = PaymentUtility.getDefaultDiscountData(hashMap.get(headerList.get(i)).size(), defaultDiscountData);
                        ArrayList<CartLocalData> localData = hashMap.get(headerList.get(i));
                        double defaultDiscount = 0;
                        // The percentage is chosen by section name; an unknown section, or no tier
                        // at all, gives 0.
                        if (discountData != null) {
                            if (headerList.get(i).equalsIgnoreCase(Constant.VALUE_CART_SOLVED)) {
                                defaultDiscount = discountData.getPreviousPapers();
                            } else if (headerList.get(i).equalsIgnoreCase(Constant.VALUE_CART_QUESTION_BANK)) {
                                defaultDiscount = discountData.getQuestionBank();
                            } else if (headerList.get(i).equalsIgnoreCase(Constant.COLUMN_CART_EXAM_ANALYSIS)) {
                                defaultDiscount = discountData.getPatternAnalysis();
                            } else if (headerList.get(i).equalsIgnoreCase(Constant.VALUE_CART_SAMPLE_PAPER)) {
                                defaultDiscount = discountData.getSamplePapers();
                            } else {
                                defaultDiscount = 0.0;
                            }
                        }

                        String paymentModuleStatusId = "";
                        // The first setting whose module name equals the section name supplies the
                        // module type ID; it stays empty when none match.
                        for (int j = 0; j < Preference.getSetting(this).getData().size(); j++) {
                            if (headerList.get(i).equalsIgnoreCase(data.get(j).getModuleName())) {
                                paymentModuleStatusId = data.get(j).getPaymentModuleStatusId();
                                break;
                            }
                        }

                        for (int j = 0; j < localData.size(); j++) {
                            InitializePaymentRequest.ListOrderItemsInfoMember orderItemsInfo = new InitializePaymentRequest.ListOrderItemsInfoMember();
                            orderItemsInfo.setSubjectName(localData.get(j).getSubject());
                            orderItemsInfo.setSubjectID(localData.get(j).getSubjectID());
                            orderItemsInfo.setSubjectID(localData.get(j).getSubjectID());

                            // With coupon type 1 the lines carry no default discount, so net price
                            // equals gross price.
                            if (type == 1) {
                                orderItemsInfo.setDefaultDiscountPercentage(0.0);
                                orderItemsInfo.setGrossPrice(PaymentUtility.round(localData.get(j).getPrice()));
                                orderItemsInfo.setNetPrice(PaymentUtility.round(localData.get(j).getPrice() - 0.0));
                                orderItemsInfo.setDefaultDiscountAmount(0.0);
                                orderItemsInfo.setPaymentModuleTypeID(paymentModuleStatusId);
                            } else {
                                orderItemsInfo.setDefaultDiscountPercentage(PaymentUtility.round(defaultDiscount));
                                orderItemsInfo.setGrossPrice(PaymentUtility.round(localData.get(j).getPrice()));
                                // Otherwise the percentage applies per item: a price of 200 at 10
                                // gives a discount of 20 and a net of 180, each rounded.
                                double price = localData.get(j).getPrice() * defaultDiscount / 100;
                                orderItemsInfo.setNetPrice(PaymentUtility.round(localData.get(j).getPrice() - price));
                                double round = PaymentUtility.round(price);
                                orderItemsInfo.setDefaultDiscountAmount(round);
                                orderItemsInfo.setPaymentModuleTypeID(paymentModuleStatusId);


                            }

                            listOrderItemsInfoMembers.add(orderItemsInfo);
                        }
                    }
                    paymentRequest.setListOrderItemsInfoMember(listOrderItemsInfoMembers);
                    paymentRequest.toString();
                    // A missing or empty currency type ID aborts with a generic error instead of
                    // calling the server.
                    if (paymentRequest.getCurrencyTypeId() != null && !paymentRequest.getCurrencyTypeId().equalsIgnoreCase("")) {
                        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Proceed to Payment", null);
                        // The result arrives in onInitializePurchaseSuccess or
                        // onInitializePurchaseFail.
                        cartCallBackImpl.initializePurchase(preference.getHeader(), paymentRequest);
                    } else {
                        Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + getString(R.string.something_wrong));
                    }
                } else {
                    Utility.showErrorSnackBar(v, "Please add item on Cart");
                }
                break;
        }
    }

    /**
     * Deleting an item drops any applied coupon, resets the coupon state and rebuilds from the
     * database, so the totals are recomputed without the removed item.
     */
    @Override
    public void onRemoveItem(CartLocalData cartLocalData) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Remove Cart Item", null);
        databaseManager.deleteCartItem(cartLocalData);
        tvApplyCoupon.setText("" + getString(R.string.applyCoupon));
        tvApplyCoupon.setTextColor(getResources().getColor(R.color.tv_bluish_grey));
        etCoupon.setFocusable(true);
        etCoupon.setFocusableInTouchMode(true);
        etCoupon.setSelection(("" + etCoupon.getText().toString()).length());
        couponDiscount = 0;
        type = 0;
        couponPriceDiscount = 0;
        tvCouponError.setVisibility(View.GONE);
        etCoupon.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        CartCallBackImpl.TOTAL_PRICE = 0;
        CartCallBackImpl.TOTAL_DEFAULT_DISCOUNT = 0;
        setData();
    }

    /**
     * Receives the cart subtotal and the total default discount and derives every shown amount.
     * Example: subtotal 500 and default discount 50 with no coupon show a total of 500, a discount
     * of 50 and a payable of 450, and tvToalValues holds 450 in PaymentUtility's format.
     */
    @Override
    public void onupdateList(double totalValues, double totalDefaultDiscountPrice) {
        tvFinal.setText(currency + PaymentUtility.format(totalValues - totalDefaultDiscountPrice));
        tvToalValues = PaymentUtility.format(totalValues - totalDefaultDiscountPrice);
        // When a default discount already applies, the coupon row is labelled as an additional
        // discount.
        if (totalDefaultDiscountPrice > 0) {
            tvDiscount.setText(currency + PaymentUtility.format(totalDefaultDiscountPrice));
            rlDefaultDiscount.setVisibility(View.VISIBLE);
            txtCouponDiscount.setText("" + getString(R.string.additionalDiscount));
        } else {
            rlDefaultDiscount.setVisibility(View.GONE);
            txtCouponDiscount.setText("" + getString(R.string.couponDiscount));
        }
        finalprice = PaymentUtility.round(totalValues - totalDefaultDiscountPrice);
        tvTotal.setText(currency + PaymentUtility.format(totalValues));
        totalValuesOfProduct = totalValues;
        // A coupon amount is subtracted on top of the default discount: with 500, 50 and a coupon
        // of 30, payable becomes round(500 - 80) = 420 and couponPriceDiscount is also 420.
        // tvToalValues stays at 450, so coupon checks use the amount before the coupon.
        if (couponDiscount == 0) {
            rlCouponDiscount.setVisibility(View.GONE);
        } else {
            rlCouponDiscount.setVisibility(View.VISIBLE);
            txtCouponDiscount.setText(txtCouponDiscount.getText().toString());
            tvCouponDiscount.setText(currency + couponDiscount);
            couponPriceDiscount = totalValues - (couponDiscount + totalDefaultDiscountPrice);
            if (couponDiscount > 0) {
                double round = PaymentUtility.round((totalValuesOfProduct - (couponDiscount + totalDefaultDiscountPrice)));
                tvFinal.setText(currency + PaymentUtility.format(round));
                finalprice = round;
            } else {
                double round = PaymentUtility.round((totalValuesOfProduct - couponDiscount));
                tvFinal.setText(currency + PaymentUtility.format(round));
                finalprice = round;

            }
            tvToalValues = PaymentUtility.format(totalValues - totalDefaultDiscountPrice);

        }
    }

    /**
     * Stores the coupon list for the More Coupons screen.
     */
    @Override
    public void onGetCoupons(CouponListResponse body) {
        couponListData = body;

    }

    /**
     * Order initialisation failed; only a generic error is shown and the cart is left unchanged.
     */
    @Override
    public void onInitializePurchaseFail() {
        Utility.showErrorSnackBar(findViewById(android.R.id.content), "" + getString(R.string.something_wrong));

    }
    /**
     * Opens the payment web view with the gateway details from the server response, the amount and
     * the user's billing fields, and waits for its result under PAYMENT_REQUEST.
     */
    @Override
    public void onInitializePurchaseSuccess(InitializePaymentResponse response) {

        Intent intent = new Intent(CartDetailsActivity.this, WebViewActivity.class);
        intent.putExtra("TRANS_URL", response.getResponse().getTranUrl());
        intent.putExtra("access_code", response.getResponse().getAccessCode());
        intent.putExtra("merchant_id", response.getResponse().getMechantId() + "");
        intent.putExtra("order_id", response.getResponse().getOrderNumber());
        intent.putExtra("orderOye", response.getResponse().getOrderNumberOYE());
        if (preference.getCountry().equalsIgnoreCase(Constant.INDIA)) {
            intent.putExtra("currency", Constant.INR);
        } else
            intent.putExtra("currency", Constant.USD);
        double round = PaymentUtility.round(finalprice);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // The amount is the rounded payable amount as a plain double string, so 420 is sent as
        // "420.0".
        intent.putExtra("amount", round + "");
        intent.putExtra("redirect_url", response.getResponse().getResponseUrl());
        intent.putExtra("cancel_url", response.getResponse().getCancleUrl());
        intent.putExtra("rsa_key_url", response.getResponse().getRsaKey());
        intent.putExtra("billing_name", preference.getUserName() + "");
        intent.putExtra("billing_address", "");
        intent.putExtra("billing_country", preference.getCountry() + "");
        intent.putExtra("billing_state", "");
        intent.putExtra("billing_city", "");
        intent.putExtra("billing_zip", "");
        intent.putExtra("billing_tel", preference.getMobile() + "");
        intent.putExtra("billing_email", preference.getEmailId() + "");
        intent.putExtra("paymentRequest", paymentRequest);
        // Passes this screen's refresh extra on to the payment screen, or 0 when it is absent.
        int refresh = getIntent().getIntExtra("refresh", 0);
        intent.putExtra("refresh", refresh);
        startActivityForResult(intent, PAYMENT_REQUEST);
    }

    /**
     * The server accepted the code: the amount, type, partner ID and coupon ID are stored, the
     * field is locked and the list is rebuilt so that onupdateList applies the discount.
     */
    @Override
    public void onCouponSuccess(VerifyCouponResponse body) {
        tvApplyCoupon.setText("" + getString(R.string.edit));
        tvApplyCoupon.setTextColor(getResources().getColor(R.color.colorBlue));
        etCoupon.setFocusable(false);
        tvCouponError.setVisibility(View.GONE);
        couponDiscount = body.getData().getCouponDiscount();
        type = body.getData().getCouponType();
        parterID = body.getData().getPartnerID();
        couponID = body.getData().getiD();
        couponDiscount = body.getData().getCouponDiscount();
        CartCallBackImpl.TOTAL_PRICE = 0;
        CartCallBackImpl.TOTAL_DEFAULT_DISCOUNT = 0;
        setData();
    }

    /**
     * The code was rejected: the error is shown, the field becomes editable again, and the amount
     * and type are reset; couponPriceDiscount keeps its value and the list is not rebuilt.
     */
    @Override
    public void onCouponFailed(String msg) {
        tvApplyCoupon.setText("" + getString(R.string.applyCoupon));
        tvApplyCoupon.setTextColor(getResources().getColor(R.color.tv_bluish_grey));
        etCoupon.setFocusable(true);
        etCoupon.setFocusableInTouchMode(true);
        etCoupon.setSelection(("" + etCoupon.getText().toString()).length());
        tvCouponError.setText("" + msg);
        tvCouponError.setVisibility(View.VISIBLE);
        couponDiscount = 0;
        type = 0;
    }

    /**
     * Clears the applied coupon, reopens the field with the keyboard shown for the clicked view,
     * and rebuilds so the totals lose the discount. Used by the cross icon and by the Edit button.
     */
    public void onCouponRemove(View v) {
        AnalyticsUtil.getInstance().trackEvent(screenEvent, "Remove Coupon", null);
        tvApplyCoupon.setText("" + getString(R.string.applyCoupon));
        tvApplyCoupon.setTextColor(getResources().getColor(R.color.tv_bluish_grey));
        etCoupon.setFocusable(true);
        etCoupon.setFocusableInTouchMode(true);
        etCoupon.setSelection(("" + etCoupon.getText().toString()).length());
        couponDiscount = 0;
        type = 0;
        couponPriceDiscount = 0;
        tvCouponError.setVisibility(View.GONE);
        etCoupon.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
        CartCallBackImpl.TOTAL_PRICE = 0;
        CartCallBackImpl.TOTAL_DEFAULT_DISCOUNT = 0;
        setData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_details);
        AnalyticsUtil.getInstance().trackScreenView(screenEvent);
        // Set before inItUi so that a cart already empty on entry hides the description.
        isjustEnter = true;
        inItUi();
        // Creates the shared Firebase controller on SplashActivity if it is not yet set, then
        // records this activity.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the status screen flagged a successful order, the cart closes and the static flag is
        // cleared so later cart screens stay open.
        if (StatusActivity.isSuccess) {
            finish();
            StatusActivity.isSuccess = false;
        }

    }
}
