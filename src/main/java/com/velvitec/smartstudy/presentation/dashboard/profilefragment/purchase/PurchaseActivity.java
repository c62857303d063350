/*
 * Shows the user's purchase history and opens an order's details when it is tapped. onCreate finds
 * the views, wires the adapter to purchaseHistories and starts the order request with the stored
 * board, medium and class ids. onSuccess stores the reply in result and adds one row per order, or
 * switches to an empty-state layout. A tap looks up the same order in result and groups its three
 * product lists into a map of CartLocalData keyed by product constant. It adds the totals and
 * coupon data in a PurchaseHistory and starts OrderHistoryActivity with it.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.OrderHistoryActivity;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model.OrderData;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.model.OrderListResponse;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.purchase.adapter.PurchaseHistoryAdapter;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.purchase.model.PurchaseHistory;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class PurchaseActivity extends AppCompatActivity implements View.OnClickListener, PurchaseHistoryAdapter.onRecyclerViewItemClickListener, OrderListCallBacks {
    public RecyclerView recyclerView_purchase_history;
    public PurchaseHistoryAdapter purchaseHistoryAdapter;
    public BottomSheetDialog dialogPurchaseHistory;
    /**
     * This same list instance is handed to the adapter, so appending to it and then calling
     * notifyDataSetChanged updates the screen.
     */
    public ArrayList<PurchaseHistory> purchaseHistories;
    public RelativeLayout rl_purchase_history;
    private TextView tvTitleHeader;
    private ImageView im_back;
    public Preference preference;
    public DatabaseManager databaseManager;
    public OrderListImpl orderListImpl;
    /**
     * Set only in onSuccess; the tap handler indexes into its data list, which works because rows
     * were appended in that list's order.
     */
    public OrderListResponse result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        // Builds the views and starts the asynchronous order request; the reply arrives later
        // through onSuccess or onError.
        initilized();


        // Creates the shared static controller here when SplashActivity has not yet done so, then
        // calls insertDataActivity on it.
        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();

    }

    /**
     * Builds a bottom sheet whose back icon closes it. Because it reassigns the im_back field,
     * later uses of im_back point to the sheet's icon.
     */
    private void DailogPurchasHistory() {
        dialogPurchaseHistory = new BottomSheetDialog(PurchaseActivity.this);
        dialogPurchaseHistory.setContentView(R.layout.dailog_purchase_history);
        im_back = (ImageView) dialogPurchaseHistory.findViewById(R.id.im_back);
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPurchaseHistory.dismiss();
            }
        });

        dialogPurchaseHistory.show();


    }

    /**
     * The order matters: orderListImpl, purchaseHistories and preference must exist before
     * setUpRecycleView, which uses all three to build the adapter and send the request.
     */
    private void initilized() {
        recyclerView_purchase_history = (RecyclerView) findViewById(R.id.recyclerView_purchase_history);
        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        im_back = (ImageView) findViewById(R.id.im_back);
        databaseManager = DatabaseManager.getInstance(this);
        tvTitleHeader.setText(getResources().getString(R.string.purchase_history));
        im_back.setVisibility(View.VISIBLE);
        orderListImpl = new OrderListImpl(this);
        purchaseHistories = new ArrayList<>();
        preference = Preference.getInstance(this);
        setUpRecycleView();
    }

    /**
     * Replaces the whole content view, so the header and back views are looked up again. Back is
     * wired to onClick, which finishes the activity.
     */
    private void noItem() {

        setContentView(R.layout.cart_no_item);

        TextView tvMsg = (TextView) findViewById(R.id.tvMsg);
        TextView tvDesc = (TextView) findViewById(R.id.tvDesc);
        Button btnGoHome = (Button) findViewById(R.id.btnGoHome);
        tvTitleHeader = (TextView) findViewById(R.id.tvTitleHeader);
        im_back = (ImageView) findViewById(R.id.im_back);
        im_back.setVisibility(View.VISIBLE);
        im_back.setOnClickListener(this);
        tvTitleHeader.setText(getResources().getString(R.string.purchase_history));
        tvMsg.setText(getString(R.string.txt_no_order));
        tvDesc.setVisibility(View.GONE);
        btnGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the user to HomeTabActivity with redirect set to "practice", and
                // finishAffinity closes this activity and those below it in its task.
                Intent intent = new Intent(PurchaseActivity.this, HomeTabActivity.class);
                intent.putExtra("redirect", "practice");
                startActivity(intent);
                finishAffinity();
            }
        });

    }

    /**
     * Must run after purchaseHistoryAdapter exists, since it registers this activity as the
     * adapter's item listener.
     */
    private void onClickLisner() {
        im_back.setOnClickListener(this);
        purchaseHistoryAdapter.setOnRecyclerViewItemClickListener(this);
    }

    private void setUpRecycleView() {

        LinearLayoutManager mLayoutManager0 = new LinearLayoutManager(this);
        mLayoutManager0.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_purchase_history.setLayoutManager(new LinearLayoutManager(this));
        purchaseHistoryAdapter = new PurchaseHistoryAdapter(this, purchaseHistories);
        recyclerView_purchase_history.setAdapter(purchaseHistoryAdapter);
        // Passes the stored header value as the user id, along with the saved board, medium and
        // class ids and a count of 1.
        orderListImpl.getOrders(preference.getHeader(), preference.getBoardId(), preference.getMediumId(), preference.getClassId(),1);
        onClickLisner();
    }

    /**
     * Reads the tapped order from result by adapter position. Each non-empty product list becomes
     * one map entry; for example, an order with two previous-paper items and nothing else yields a
     * single VALUE_CART_SOLVED key holding two entries.
     */
    @Override
    public void OnItemViewClickListner(int position) {

        OrderData orderData = result.getData().get(position);
        HashMap<String, ArrayList<CartLocalData>> arrayListHashMap = new HashMap<>();

// previous

        if (orderData.getListOrderItemsPreviousPapers() != null && orderData.getListOrderItemsPreviousPapers().size() > 0) {
            ArrayList<CartLocalData> cartLocalArrayList = new ArrayList<>();
            for (int loop = 0; loop < orderData.getListOrderItemsPreviousPapers().size(); loop++) {
                // Each entry takes the order-level currency name plus the item's gross price,
                // subject name and subject id, and is tagged with the same constant later used as
                // its map key.
                CartLocalData cartLocalData = new CartLocalData(orderData.getListOrderItemsPreviousPapers().get(loop).getGrossPrice(),
                        orderData.getCurrencyName(),
                        orderData.getListOrderItemsPreviousPapers().get(loop).getSubjectName(),
                        orderData.getListOrderItemsPreviousPapers().get(loop).getSubjectID(),
                        Constant.VALUE_CART_SOLVED);

                // The discount percentage and net price are not constructor arguments, so they are
                // set after the entry is built.
                cartLocalData.setPercent(orderData.getListOrderItemsPreviousPapers().get(loop).getDefaultDiscountPercentage());
                cartLocalData.setNetPrice(orderData.getListOrderItemsPreviousPapers().get(loop).getNetPrice());
                cartLocalArrayList.add(cartLocalData);
            }
            arrayListHashMap.put(Constant.VALUE_CART_SOLVED, cartLocalArrayList);
        }

// exam analysis
        if (orderData.getListOrderItemsExamAnalysis() != null && orderData.getListOrderItemsExamAnalysis().size() > 0) {
            ArrayList<CartLocalData> cartLocalArrayList = new ArrayList<>();
            for (int loop = 0; loop < orderData.getListOrderItemsExamAnalysis().size(); loop++) {
                // For exam analysis, COLUMN_CART_EXAM_ANALYSIS serves both as the entry's tag and
                // as the map key.
                CartLocalData cartLocalData = new CartLocalData(orderData.getListOrderItemsExamAnalysis().get(loop).getGrossPrice(),
                        orderData.getCurrencyName(),
                        orderData.getListOrderItemsExamAnalysis().get(loop).getSubjectName(),
                        orderData.getListOrderItemsExamAnalysis().get(loop).getSubjectID(),
                        Constant.COLUMN_CART_EXAM_ANALYSIS);

                cartLocalData.setPercent(orderData.getListOrderItemsExamAnalysis().get(loop).getDefaultDiscountPercentage());
                cartLocalData.setNetPrice(orderData.getListOrderItemsExamAnalysis().get(loop).getNetPrice());

                cartLocalArrayList.add(cartLocalData);
            }
            arrayListHashMap.put(Constant.COLUMN_CART_EXAM_ANALYSIS, cartLocalArrayList);
        }
// question bank
        if (orderData.getListOrderItemsQuestionBank() != null && orderData.getListOrderItemsQuestionBank().size() > 0) {
            ArrayList<CartLocalData> cartLocalArrayList = new ArrayList<>();
            for (int loop = 0; loop < orderData.getListOrderItemsQuestionBank().size(); loop++) {
                CartLocalData cartLocalData = new CartLocalData(orderData.getListOrderItemsQuestionBank().get(loop).getGrossPrice(),
                        orderData.getCurrencyName(),
                        orderData.getListOrderItemsQuestionBank().get(loop).getSubjectName(),
                        orderData.getListOrderItemsQuestionBank().get(loop).getSubjectID(),
                        Constant.VALUE_CART_QUESTION_BANK);

                cartLocalData.setPercent(orderData.getListOrderItemsQuestionBank().get(loop).getDefaultDiscountPercentage());
                cartLocalData.setNetPrice(orderData.getListOrderItemsQuestionBank().get(loop).getNetPrice());
                cartLocalArrayList.add(cartLocalData);
            }
            arrayListHashMap.put(Constant.VALUE_CART_QUESTION_BANK, cartLocalArrayList);
        }

        PurchaseHistory purchaseHistory = new PurchaseHistory();
        purchaseHistory.setOrderId(orderData.getOrderNumberOYE());
        // The numeric and coupon values become text through concatenation with "", so a missing
        // value is stored as the string "null", not as null.
        purchaseHistory.setPrice((orderData.getTotalAmount() + ""));
        purchaseHistory.setStatus(orderData.getLogStatusName()+"");
        purchaseHistory.setDate(orderData.getOrderDate());
        purchaseHistory.setCurrency(orderData.getCurrencyName());

        purchaseHistory.setDefaultDiscount("" + orderData.getDefaultDiscountAmount());
        purchaseHistory.setCouponDiscountPercent("" + orderData.getCouponDiscountPercent());
        purchaseHistory.setCouponDiscount("" + orderData.getCouponDiscountAmount());
        purchaseHistory.setCouponCode("" + orderData.getCouponCode());
        purchaseHistory.setHashMap(arrayListHashMap);
        // Coupon type stays an Integer and may be null when the reply lacks it.
        purchaseHistory.setCouponType(orderData.getCouponType());
        Intent orderIntent = new Intent(this, OrderHistoryActivity.class);
        // The whole summary, including the grouped item map, goes to OrderHistoryActivity under
        // the key "data".
        orderIntent.putExtra("data", purchaseHistory);
        startActivity(orderIntent);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; it finishes the activity.
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;

        }
    }

    /**
     * Appends rows and never clears the list, so each order from the reply adds one row: "Order
     * ID: " plus the order number, the total as text, the date and the currency. A null or empty
     * data list shows the empty-state layout instead.
     */
    @Override
    public void onSuccess(OrderListResponse result) {
        this.result = result;
        if (result.getData() != null && result.getData().size() > 0) {
            for (int list = 0; list < result.getData().size(); list++) {
                OrderData data = result.getData().get(list);
                purchaseHistories.add(new PurchaseHistory("Order ID: " + data.getOrderNumberOYE(), data.getTotalAmount()+"", "" + data.getOrderDate(), data.getCurrencyName()));
            }
            purchaseHistoryAdapter.notifyDataSetChanged();
        }
        else {
            noItem();
        }

    }

    /**
     * A failed 200 reply leads to the same empty-state layout as having no orders, so the two
     * cases look the same on screen.
     */
    @Override
    public void onError() {
        noItem();
    }
}
