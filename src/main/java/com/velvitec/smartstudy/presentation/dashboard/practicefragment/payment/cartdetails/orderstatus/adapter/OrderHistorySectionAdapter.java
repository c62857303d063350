/*
 * Binds one card per cart category in an order history list, each card holding a nested vertical
 * list of that category's items. The constructor loads the stored default-discount response once.
 * Each bind looks up the section's items in hashMap by its header and picks a category percentage
 * from the discount entry PaymentUtility returns for that item count. It then hands the items and
 * percentage to a new SectionRowAdapter. headerList supplies the order and titles while hashMap
 * supplies the contents, so every header must be a key in the map.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.orderstatus.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.velvitec.smartstudy.utility.Preference;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderHistorySectionAdapter extends RecyclerView.Adapter<OrderHistorySectionAdapter.DataObjectHolder> {

    /**
     * Items keyed by section header; getItemCount counts its entries, so its size must not exceed
     * headerList's size.
     */
    public HashMap<String, ArrayList<CartLocalData>> hashMap;
    public ArrayList<String> headerList;
    public GetDefaultDiscountResponse getDefaultDiscountResponse;
    private Activity context;
    private int type;
    private String currency;

    public OrderHistorySectionAdapter(Activity context, HashMap<String, ArrayList<CartLocalData>> hashMap, ArrayList<String> headerList, int type, String currency) {
        this.context = context;
        this.hashMap = hashMap;
        this.headerList = headerList;
        this.type = type;
        this.currency = currency;
        // Read once at construction; when it is null, every section is shown with a zero discount.
        getDefaultDiscountResponse = Preference.getDefaultDiscountData(context);

    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        holder.tvTitle.setText(headerList.get(position) + "");
        // Stays 0 when there is no discount data or the header matches none of the three
        // categories below, which makes SectionRowAdapter show plain prices.
        int discountOnPreviousPapers = 0;
        GetDefaultDiscountResponse.Datum datum = null;
        if (getDefaultDiscountResponse != null) {
            // The discount entry depends on how many items this section holds; a header missing
            // from hashMap would throw here when size() is called on the null list.
            datum = PaymentUtility.getDefaultDiscountData(hashMap.get(headerList.get(position)).size(), getDefaultDiscountResponse);

        }
        // Each category reads its own percentage field from the same entry, truncated to an int by
        // intValue().
        if (headerList.get(position).equals(Constant.VALUE_CART_QUESTION_BANK)) {
            if (datum != null) {
                discountOnPreviousPapers = datum.getQuestionBank().intValue();
            }
        }
        if (headerList.get(position).equals(Constant.COLUMN_CART_EXAM_ANALYSIS)) {
            if (datum != null) {
                discountOnPreviousPapers = datum.getPatternAnalysis().intValue();
            }
        }
        if (headerList.get(position).equals(Constant.VALUE_CART_SOLVED)) {
            if (datum != null) {
                discountOnPreviousPapers = datum.getPreviousPapers().intValue();
            }

        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.recyclerViewPreviousPapers.setLayoutManager(mLayoutManager);
        holder.recyclerViewPreviousPapers.setHasFixedSize(true);
        // A fresh row adapter is built on every bind, so a recycled holder never keeps the
        // previous section's items or discount.
        holder.sectionRowAdapter = new SectionRowAdapter(context, hashMap.get(headerList.get(position)), discountOnPreviousPapers, type, currency);
        holder.recyclerViewPreviousPapers.setAdapter(holder.sectionRowAdapter);
        // Both are hidden on every bind so recycled cards never show the add-another row or the
        // divider.
        holder.ll_addAnother.setVisibility(View.GONE);
        holder.viewRow.setVisibility(View.GONE);
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_cart_sections, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        dataObjectHolder.recyclerViewPreviousPapers = view.findViewById(R.id.recyclerViewPreviousPapers);
        dataObjectHolder.tvTitle = view.findViewById(R.id.tvTitle);
        dataObjectHolder.tvMsg = view.findViewById(R.id.tvMsg);
        dataObjectHolder.ll_addAnother = view.findViewById(R.id.ll_addAnother);
        dataObjectHolder.viewRow = view.findViewById(R.id.viewRow);
        return dataObjectHolder;

    }

    @Override
    public int getItemCount() {
        // Counts map entries, while binding indexes headerList by the same positions.
        return hashMap.size();

    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {

        public SectionRowAdapter sectionRowAdapter;
        public RecyclerView recyclerViewPreviousPapers;
        private LinearLayout ll_addAnother;
        private View viewRow;
        public TextView tvTitle;
        public TextView tvMsg;

        public DataObjectHolder(View itemView) {
            super(itemView);

        }

    }
}
