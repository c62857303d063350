/*
 * Shows the details of one past purchase: the amounts, the discount rows, the payment status and a
 * sectioned list of the items bought. onCreate binds the views and reads a PurchaseHistory from
 * the launching intent. It passes that object to setData(PurchaseHistory), which picks the
 * currency symbol and the item map and then calls setData() to fill the views and attach an
 * OrderHistorySectionAdapter. onSuccess turns server OrderData into a PurchaseHistory, with items
 * grouped by category, and sends it through the same setData(PurchaseHistory) call. The fields
 * hashMap, curren and purchaseHistory carry state between these calls.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.SplashActivity;
import com.velvitec.smartstudy.database.FireBaseDataController;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.needsupport.NeedSupportActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.adapter.OrderHistorySectionAdapter;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model.OrderData;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.purchase.model.PurchaseHistory;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class OrderHistoryActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView im_back;
    private LinearLayout ll_need_help, ll_share_oye_exam;
    private TextView tvTitleHeader, tx_rupies, txtCouponDiscount, tvPercent, tvDate, tvOrderId,
            tvFinalPrice, tvDefaultDiscount, tvAdditionalDiscount, tvPayment, tvOrderStatus;
    private ImageView imgOrderStatus;
    private RecyclerView recyclerViewSections;
    /**
     * Assigned only in initilized, from the intent extra; setData() reads its amounts, status,
     * date and coupon fields.
     */
    public PurchaseHistory purchaseHistory;
    /**
     * Currency symbol put in front of every amount shown and also handed to the section adapter.
     */
    public String curren;
    /**
     * Maps a category key such as Constant.VALUE_CART_SOLVED to its purchased items; its keys
     * become the section headers.
     */
    public HashMap<String, ArrayList<CartLocalData>> hashMap;
    public ArrayList<String> headerList = new ArrayList<>();
    private CompositeDisposable disposable = new CompositeDisposable();
    public OrderHistorySectionAdapter orderSectionAdapter;
    public Preference preference;
    public LinearLayout ll_bottom;
    public View viewDefaultDiscount, viewCoupon;

    /**
     * Views must be bound here before setData runs, because setData writes into them straight
     * away.
     */
    private void initilized() {
        recyclerViewSections = findViewById(R.id.recyclerViewSections);
        im_back = findViewById(R.id.im_back);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        tx_rupies = findViewById(R.id.tx_rupies);
        tvPercent = findViewById(R.id.tvPercent);
        imgOrderStatus = findViewById(R.id.imgOrderStatus);
        tvFinalPrice = findViewById(R.id.tvFinalPrice);
        tvOrderStatus = findViewById(R.id.tvOrderStatus);
        tvPayment = findViewById(R.id.tvPayment);
        tvAdditionalDiscount = findViewById(R.id.tvAdditionalDiscount);
        tvDefaultDiscount = findViewById(R.id.tvDefaultDiscount);
        tvDate = findViewById(R.id.tvDate);
        tvOrderId = findViewById(R.id.tvOrderId);
        viewCoupon = findViewById(R.id.viewCoupon);
        viewDefaultDiscount = findViewById(R.id.viewDefaultDiscount);
        txtCouponDiscount = findViewById(R.id.txtCouponDiscount);
        ll_need_help = findViewById(R.id.ll_need_help);
        ll_share_oye_exam = findViewById(R.id.ll_share_oye_exam);
        tvTitleHeader.setText(getResources().getString(R.string.order_history));
        im_back.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewSections.setLayoutManager(manager);
        // With nested scrolling off, the list scrolls along with its parent layout instead of on
        // its own.
        recyclerViewSections.setNestedScrollingEnabled(false);
        recyclerViewSections.setHasFixedSize(true);
        // The launching intent must carry a serializable PurchaseHistory under the key "data";
        // setData dereferences it at once to read the currency.
        PurchaseHistory history = (PurchaseHistory) getIntent().getSerializableExtra("data");
        purchaseHistory = history;
        setData(history);

    }

    private void onClickListener() {
        ll_need_help.setOnClickListener(this);
        ll_share_oye_exam.setOnClickListener(this);
        im_back.setOnClickListener(this);
    }

    /**
     * Takes the item map and currency from its argument but leaves the purchaseHistory field
     * unchanged; the no-argument setData() then reads amounts and status from that field.
     */
    private void setData(PurchaseHistory history) {
        hashMap = history.getHashMap();
        // A currency of Constant.INR (any letter case) shows the rupee string resource; every
        // other currency name shows "$".
        if (history.getCurrency().equalsIgnoreCase(Constant.INR)) {
            curren = getString(R.string.Rs);
        } else {
            curren = "$";
        }
        setData();
    }

    @Override
    public void onClick(View view) {
        // The back arrow closes this screen; the help row opens NeedSupportActivity; the share row
        // shares the profile title string with empty content.
        switch (view.getId()){
            case R.id.im_back:
                finish();
                break;
            case R.id.ll_need_help:
                startActivity(new Intent(OrderHistoryActivity.this,NeedSupportActivity.class));
                break;
            case R.id.ll_share_oye_exam:
                Utility.shareContent(OrderHistoryActivity.this, getResources().getString(R.string.shareProfileTitle), "");
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        initilized();
        onClickListener();
        // The Firebase controller lives in a static field on SplashActivity, so it is created here
        // only if this screen starts without the splash screen having set it.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    /**
     * Builds one list per category, copying each item's gross price, the order's currency, subject
     * name and id, default discount percentage and net price. A null or empty category list is
     * skipped, so no section without items is created.
     */
    public void onSuccess(OrderData mData){
        HashMap<String, ArrayList<CartLocalData>> hashMap = new HashMap<>();
        if(mData.getListOrderItemsPreviousPapers()!=null&&mData.getListOrderItemsPreviousPapers().size()>0) {
            // set previous solved paper data
            ArrayList<CartLocalData> mLocalData = new ArrayList<>();
            for (int i = 0; i < mData.getListOrderItemsPreviousPapers().size(); i++) {
                CartLocalData item = new CartLocalData(mData.getListOrderItemsPreviousPapers().get(i).getGrossPrice(), mData.getCurrencyName(),
                        mData.getListOrderItemsPreviousPapers().get(i).getSubjectName(), mData.getListOrderItemsPreviousPapers().get(i).getSubjectID(),
                        Constant.VALUE_CART_SOLVED);
                item.setPercent(mData.getListOrderItemsPreviousPapers().get(i).getDefaultDiscountPercentage());
                item.setNetPrice(mData.getListOrderItemsPreviousPapers().get(i).getNetPrice());
                mLocalData.add(item);
            }
            hashMap.put(Constant.VALUE_CART_SOLVED, mLocalData);
        }
        if(mData.getListOrderItemsExamAnalysis()!=null&&mData.getListOrderItemsExamAnalysis().size()>0) {
            // set exam analysis data
            ArrayList<CartLocalData> mLocalData = new ArrayList<>();
            for (int i = 0; i < mData.getListOrderItemsExamAnalysis().size(); i++) {
                CartLocalData item = new CartLocalData(mData.getListOrderItemsExamAnalysis().get(i).getGrossPrice(), mData.getCurrencyName(),
                        mData.getListOrderItemsExamAnalysis().get(i).getSubjectName(), mData.getListOrderItemsExamAnalysis().get(i).getSubjectID(),
                        Constant.COLUMN_CART_EXAM_ANALYSIS);
                item.setPercent(mData.getListOrderItemsExamAnalysis().get(i).getDefaultDiscountPercentage());
                item.setNetPrice(mData.getListOrderItemsExamAnalysis().get(i).getNetPrice());
                mLocalData.add(item);
            }
            hashMap.put(Constant.COLUMN_CART_EXAM_ANALYSIS, mLocalData);
        }
        if(mData.getListOrderItemsQuestionBank()!=null&&mData.getListOrderItemsQuestionBank().size()>0) {
            //below set question bank here
            ArrayList<CartLocalData> mLocalData = new ArrayList<>();
            for (int i = 0; i < mData.getListOrderItemsQuestionBank().size(); i++) {
                CartLocalData item = new CartLocalData(mData.getListOrderItemsQuestionBank().get(i).getGrossPrice(), mData.getCurrencyName(),
                        mData.getListOrderItemsQuestionBank().get(i).getSubjectName(), mData.getListOrderItemsQuestionBank().get(i).getSubjectID(),
                        Constant.VALUE_CART_QUESTION_BANK);
                item.setPercent(mData.getListOrderItemsQuestionBank().get(i).getDefaultDiscountPercentage());
                item.setNetPrice(mData.getListOrderItemsQuestionBank().get(i).getNetPrice());
                mLocalData.add(item);
            }
            hashMap.put(Constant.VALUE_CART_QUESTION_BANK, mLocalData);
        }
        // build a purchase history from the order data
        PurchaseHistory history = new PurchaseHistory();
        history.setOrderId(mData.getOrderNumberOYE());
        // Numbers are stored as strings by concatenating with "", so a total of 250.0 is stored as
        // "250.0" and parsed back with Double.valueOf in setData().
        history.setPrice(mData.getTotalAmount() + "");
        // A null status name becomes the text "null", which matches neither "Success" nor "REFUND"
        // and so is shown as failed.
        history.setStatus(mData.getLogStatusName() + "");
        history.setDate(mData.getOrderDate());
        history.setCurrency(mData.getCurrencyName());
        history.setDefaultDiscount(mData.getDefaultDiscountAmount() + "");
        history.setCouponDiscountPercent(mData.getCouponDiscountPercent() + "");
        history.setCouponDiscount(mData.getCouponDiscountAmount() + "");
        history.setCouponCode(mData.getCouponCode() + "");
        history.setHashMap(hashMap);
        history.setCouponType(mData.getCouponType());
        setData(history);

    }


    private void setData(){
        // An empty coupon code hides the coupon row; the percent and code text below are still set
        // on its views.
        if(purchaseHistory.getCouponCode() == null || purchaseHistory.getCouponCode().equalsIgnoreCase("")){
            viewCoupon.setVisibility(View.GONE);
        }
        // The default-discount row is hidden when the value is null, empty or parses to zero; a
        // non-numeric value makes parseDouble throw.
        if(purchaseHistory.getDefaultDiscount() == null || purchaseHistory.getDefaultDiscount().equalsIgnoreCase("")
                || Double.parseDouble(purchaseHistory.getDefaultDiscount()) == 0){
            viewDefaultDiscount.setVisibility(View.GONE);
        }
        tvPercent.setText(purchaseHistory.getCouponDiscountPercent() + "% Off | Code: "+ purchaseHistory.getCouponCode());
        tvOrderId.setText("Order ID : " + purchaseHistory.getOrderId());
        // Price and both discounts must be numeric strings, since Double.valueOf throws on
        // anything else.
        tx_rupies.setText(curren+ PaymentUtility.format(Double.valueOf(purchaseHistory.getPrice())));
        tvAdditionalDiscount.setText(curren+ PaymentUtility.format(Double.valueOf(purchaseHistory.getCouponDiscount())));
        tvDefaultDiscount.setText(curren+ PaymentUtility.format(Double.valueOf(purchaseHistory.getDefaultDiscount())));
        // The price line adds both discounts back onto the stored price: for a price of 400, a
        // default discount of 50 and a coupon discount of 50 it shows 500.
        tvFinalPrice.setText(curren+ PaymentUtility.format(Double.valueOf(purchaseHistory.getPrice()) +
                Double.valueOf(purchaseHistory.getDefaultDiscount()) +
                Double.valueOf(purchaseHistory.getCouponDiscount())));
        tvDate.setText(PaymentUtility.getHistoryDateFormat(purchaseHistory.getDate()));
        // The header list is cleared before refilling, so repeated calls do not duplicate
        // sections; HashMap key order is not defined, so section order can vary.
        Iterator iterator = hashMap.keySet().iterator();
        headerList.clear();
        while (iterator.hasNext()) {
            headerList.add((String) iterator.next());
        }

        // Status matching ignores letter case: "success" and "Success" both pick the success icon
        // and text.
        if(purchaseHistory.getStatus().equalsIgnoreCase("Success")){
            imgOrderStatus.setImageResource(R.drawable.ic_success);
            tvOrderStatus.setText("Payment was successful!");
            tvPayment.setText(""+getString(R.string.paymentSucces));

        }else if(purchaseHistory.getStatus().equalsIgnoreCase("REFUND")){
            imgOrderStatus.setImageResource(R.drawable.ic_refund);
            tvOrderStatus.setText("Payment was Refunded!");
            tvPayment.setText(""+getString(R.string.paymentRefund));

        }else{
            imgOrderStatus.setImageResource(R.drawable.ic_failed);
            tvOrderStatus.setText("Payment was failed!");
            tvPayment.setText(""+getString(R.string.paymentFailed));

        }
        // A default discount above zero labels the coupon amount as an additional discount; zero
        // or less uses the coupon-discount label.
        if(!purchaseHistory.getDefaultDiscount().equalsIgnoreCase("")&&
                purchaseHistory.getDefaultDiscount() != null && Double.valueOf(purchaseHistory.getDefaultDiscount()) >0){
            txtCouponDiscount.setText(curren + getString(R.string.additionalDiscount));
        }else {
            txtCouponDiscount.setText(curren+getString(R.string.couponDiscount));
        }
        // A new adapter is built on each call, so the list always reflects the current hashMap,
        // headers, coupon type and currency symbol.
        orderSectionAdapter = new OrderHistorySectionAdapter(this,hashMap,headerList, purchaseHistory.getCouponType(),curren);
        recyclerViewSections.setAdapter(orderSectionAdapter);
    }
}
