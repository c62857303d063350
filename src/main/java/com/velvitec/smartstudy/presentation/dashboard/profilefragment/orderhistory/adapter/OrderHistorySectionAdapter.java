/*
 * Lays out order history as sections: each header string in headerList becomes one row, and that
 * row's nested vertical list shows the CartLocalData entries that hashMap stores under the header.
 * The type and currency given to the constructor pass unchanged to every SectionRowAdapter, which
 * decides how prices show. The default discount data is read from Preference once, when the
 * adapter is built.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.GetDefaultDiscountResponse;
import com.velvitec.smartstudy.utility.Preference;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderHistorySectionAdapter extends RecyclerView.Adapter<OrderHistorySectionAdapter.DataObjectHolder> {
    private Activity context;
    /**
     * Keys are the header strings, and the list under a key becomes that section's rows.
     */
    public HashMap<String, ArrayList<CartLocalData>> hashMap;
    /**
     * Gives the section order: position n shows the nth header and the list stored under it.
     */
    public ArrayList<String> headerList;
    public SectionRowAdapter sectionRowAdapter;
    private int type;
    private String currency;
    public GetDefaultDiscountResponse getDefaultDiscountResponse;

    public OrderHistorySectionAdapter(Activity context, HashMap<String, ArrayList<CartLocalData>> hashMap, ArrayList<String> headerList, int type,String currency) {
        this.context = context;
        this.hashMap = hashMap;
        this.headerList = headerList;
        this.type = type;
        this.currency = currency;
        getDefaultDiscountResponse= Preference.getDefaultDiscountData(context);

    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // Concatenating the empty string turns a null header into the text "null" instead of
        // passing null to setText.
        holder.tvTitle.setText(headerList.get(position)+"");
        LinearLayoutManager mLayoutManagerGallery_Images = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.recyclerViewPreviousPapers.setLayoutManager(mLayoutManagerGallery_Images);
        holder.recyclerViewPreviousPapers.setHasFixedSize(true);
        // Nested scrolling is turned off so the outer list handles scroll gestures.
        holder.recyclerViewPreviousPapers.setNestedScrollingEnabled(false);
        // Each header must be a key in hashMap; otherwise get returns null and SectionRowAdapter
        // fails as soon as it reads that list's size.
        holder.sectionRowAdapter = new SectionRowAdapter(context, hashMap.get(headerList.get(position)),type,currency);
        holder.recyclerViewPreviousPapers.setAdapter(holder.sectionRowAdapter);
        holder.ll_addAnother.setVisibility(View.GONE);
        holder.viewRow.setVisibility(View.GONE);


    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_cart_sections, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        dataObjectHolder.recyclerViewPreviousPapers = (RecyclerView) view.findViewById(R.id.recyclerViewPreviousPapers);
        dataObjectHolder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        dataObjectHolder.tvMsg = (TextView) view.findViewById(R.id.tvMsg);
        dataObjectHolder.ll_addAnother = (LinearLayout) view.findViewById(R.id.ll_addAnother);
        dataObjectHolder.viewRow = (View) view.findViewById(R.id.viewRow);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        // The section count comes from the map, while binding indexes headerList, so headerList
        // needs at least as many entries as the map has keys or binding a position throws
        // IndexOutOfBoundsException.
        return hashMap.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerViewPreviousPapers;
        public TextView tvTitle, tvMsg;
        public SectionRowAdapter sectionRowAdapter;
        private LinearLayout ll_addAnother;
        private View viewRow;

        public DataObjectHolder(View itemView) {
            super(itemView);
        }
    }
}
