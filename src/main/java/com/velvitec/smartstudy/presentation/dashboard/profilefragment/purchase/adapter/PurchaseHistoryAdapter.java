/*
 * Binds a list of PurchaseHistory records into RecyclerView rows that show an order id, a price
 * with a currency prefix and a formatted date. RecyclerView calls onCreateViewHolder to inflate
 * row_purchase_history and look up each row's views once per holder. It then calls
 * onBindViewHolder to fill those views for a given position. Clicks on a row's details area are
 * passed on as an adapter position to the listener registered through
 * setOnRecyclerViewItemClickListener.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.purchase.model.PurchaseHistory;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;

import java.util.List;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseHistoryAdapter.ViewHolder> {
    public Context context;
    /**
     * Holds whichever item was bound last, because each onBindViewHolder call overwrites it, so it
     * does not belong to any particular row.
     */
    public PurchaseHistory purchaseHistory;
    private List<PurchaseHistory> purchaseHistoryList;
    /**
     * Stays null until a listener is registered, and while it is null row clicks do nothing.
     */
    private onRecyclerViewItemClickListener itemClickListener;

    public PurchaseHistoryAdapter(Context context, List<PurchaseHistory> purchaseHistoryList) {
        this.context = context;
        this.purchaseHistoryList = purchaseHistoryList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        purchaseHistory = purchaseHistoryList.get(position);
        holder.tx_orderId.setText(purchaseHistory.getOrderId());
        // The currency must be non-null here because equalsIgnoreCase is called on it. A currency
        // equal to Constant.INR in any letter case gets the R.string.Rs prefix, and every other
        // value gets a dollar sign, so a price of "499" with currency "USD" shows as "$499".
        if (purchaseHistory.getCurrency().equalsIgnoreCase(Constant.INR)) {
            holder.tx_rupies.setText(context.getResources().getString(R.string.Rs) + purchaseHistory.getPrice());
        } else {
            holder.tx_rupies.setText("$" + purchaseHistory.getPrice());
        }
        holder.tvDate.setText(PaymentUtility.getHistoryDateFormat(purchaseHistory.getDate()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_purchase_history, null);
        ViewHolder rcv = new ViewHolder(itemLayoutView);
        return rcv;
    }

    @Override
    public int getItemCount() {
        return purchaseHistoryList.size();
    }

    public void setOnRecyclerViewItemClickListener(onRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the adapter position of the row whose details area was clicked.
     */
    public interface onRecyclerViewItemClickListener {
        void OnItemViewClickListner(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tx_orderId;
        private TextView tx_rupies;
        private TextView tvDate;
        private LinearLayout linDetails;
        private LinearLayout ll_purchase_row;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tx_orderId = (TextView) itemLayoutView.findViewById(R.id.tx_orderId);
            tx_rupies = (TextView) itemLayoutView.findViewById(R.id.tx_rupies);
            tvDate = (TextView) itemLayoutView.findViewById(R.id.tvDate);
            linDetails = (LinearLayout) itemLayoutView.findViewById(R.id.linDetails);
            ll_purchase_row = (LinearLayout) itemLayoutView.findViewById(R.id.ll_purchase_row);
            // Only the linDetails area is clickable. ViewHolder is an inner class, so the listener
            // field is read when the click happens, which means a listener set after the rows were
            // created still receives clicks.
            linDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.OnItemViewClickListner(getAdapterPosition());
                    }
                }
            });
        }
    }
}
