/*
 * Shows a fixed list of three order-history rows, each holding its own nested vertical list driven
 * by a fresh PreviousPaperSetAdapter. onCreateViewHolder looks up each row's views once.
 * onBindViewHolder wires the nested list, hides the add-another strip and the divider, and makes a
 * tap on the row open OrderDetailsActivity.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.OrderDetailsActivity;

public class OrderHistoryNewAdapter extends RecyclerView.Adapter<OrderHistoryNewAdapter.DataObjectHolder> {
    /**
     * Used for inflation, for the nested layout managers and adapters, and to start the details
     * screen, so it must stay valid while the list is shown.
     */
    private Context context;


    public OrderHistoryNewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // A new layout manager and adapter are made on every bind, so a recycled holder gets a
        // fresh nested list rather than keeping the one from its previous position.
        LinearLayoutManager mLayoutManagerGallery_Images = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.recyclerViewPreviousPapers.setLayoutManager(mLayoutManagerGallery_Images);

        holder.recyclerViewPreviousPapers.setHasFixedSize(true);
        holder.previousPapaerAdapter = new PreviousPaperSetAdapter(context);
        holder.recyclerViewPreviousPapers.setAdapter(holder.previousPapaerAdapter);

        // Hidden on every bind, not only at creation, so no recycled row shows the add-another
        // strip or the divider.
        holder.ll_addAnother.setVisibility(View.GONE);
        holder.viewRow.setVisibility(View.GONE);
        // linearLayoutMain is never looked up in onCreateViewHolder, so it stays null here; the
        // listener is set on the row's root view instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so each of the three rows opens the same details
                // screen.
                Intent intent =new Intent(context, OrderDetailsActivity.class);
                context.startActivity(intent);
            }
        });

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

        // The count does not depend on any data, so the list always shows three rows.
        return 3;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerViewPreviousPapers;
        public PreviousPaperSetAdapter previousPapaerAdapter;
        private LinearLayout linearLayoutMain;
        public TextView tvTitle, tvMsg;
        private LinearLayout ll_addAnother;
        private View viewRow;

        public DataObjectHolder(View itemView) {
            super(itemView);
        }
    }
}
