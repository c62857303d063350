/*
 * Shows an order's details screen with a back button and a help row that opens
 * NeedSupportActivity. onCreate binds the views, wires the clicks and prepares the sections list.
 * It then records the visit through the Firebase controller kept on SplashActivity, and creates
 * that controller first if the static field is still null.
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
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.needsupport.NeedSupportActivity;

public class OrderDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout linearLayoutNeedHelp;
    private ImageView im_back,im_orderStatus;
    private TextView tvTitleHeader;
    private RecyclerView recyclerViewSections;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        initilized();

        if (SplashActivity.fireBaseDataController == null) {
            SplashActivity.fireBaseDataController = FireBaseDataController.getInstance(getApplicationContext());
        }
        SplashActivity.fireBaseDataController.insertDataActivity();
    }

    private void initilized() {
        recyclerViewSections = findViewById(R.id.recyclerViewSections);
        // The help row is the layout's ll_bottom view, which is the id onClick matches.
        linearLayoutNeedHelp = findViewById(R.id.ll_bottom);
        im_orderStatus = findViewById(R.id.imgOrderStatus);
        im_back = findViewById(R.id.im_back);
        tvTitleHeader = findViewById(R.id.tvTitleHeader);
        // The header shows a fixed order id string that is set in code.
        tvTitleHeader.setText("Order ID: OE120MS");

        im_back.setVisibility(View.VISIBLE);
        onClickListener();
        setData();

    }

    private void onClickListener() {
        im_back.setOnClickListener(this);
        linearLayoutNeedHelp.setOnClickListener(this);
    }

    /**
     * Sets only the list's layout: a vertical LinearLayoutManager, nested scrolling turned off so
     * the list does not take part in a parent's nested scroll, and a fixed size so changes to the
     * items do not resize the RecyclerView itself.
     */
    private void setData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSections.setLayoutManager(layoutManager);
        recyclerViewSections.setNestedScrollingEnabled(false);
        recyclerViewSections.setHasFixedSize(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.ll_bottom:
                // No KEY_FAQ extra is passed, so NeedSupportActivity reads false and shows its FAQ
                // row, except for the one package name it hides the row for.
                startActivity(new Intent(OrderDetailsActivity.this, NeedSupportActivity.class));
                break;
        }
    }
}
