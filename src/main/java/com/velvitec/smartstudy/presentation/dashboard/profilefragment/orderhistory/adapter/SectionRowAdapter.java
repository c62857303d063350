/*
 * Binds one section's CartLocalData entries to cart-detail rows that show the subject name and a
 * price, with the remove label always hidden. The price shown depends on type and on each entry's
 * discount percent: either the plain price alone, or the net price plus the struck-through
 * original and the percent off. currency is prepended to every formatted amount.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class SectionRowAdapter extends RecyclerView.Adapter<SectionRowAdapter.DataObjectHolder> {
    private Context context;
    public ArrayList<CartLocalData> cartLocalDataArrayList;
    public BottomSheetDialog dialogInternet;
    /**
     * When it equals 1, discounts are never shown and every row displays the plain price.
     */
    private int type;
    public String currency;

    public SectionRowAdapter(Activity context, ArrayList<CartLocalData> cartLocalDataArrayList, int type, String currency) {
        this.context = context;
        this.cartLocalDataArrayList = cartLocalDataArrayList;
        this.type = type;
        this.currency = currency;

    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        CartLocalData sectionDo = cartLocalDataArrayList.get(position);
        holder.tvSubName.setText(sectionDo.getSubject());

        if (type != 1) {
            // An exact 0.0 percent means no discount, so only the plain price appears.
            if (sectionDo.getPercent() == 0.0) {
                holder.tvActualPrice.setVisibility(View.GONE);
                holder.tvSellPrice.setText(currency + PaymentUtility.format(sectionDo.getPrice()));
            } else {
                // The net price comes ready-made from the entry; this code does not compute it
                // from price and percent.
                holder.discountedPrice = sectionDo.getNetPrice();
                holder.tvSellPrice.setText(currency + PaymentUtility.format(holder.discountedPrice));
                holder.percentage = sectionDo.getPercent();

                // Visibility is set in every branch because holders are recycled: a row that
                // showed a discount must hide the struck line when rebound to an undiscounted
                // entry. For example, price 500, net 400 and percent 20.0 show the formatted 400
                // after currency, with a struck 500 followed by "(20.0% OFF)".
                holder.tvActualPrice.setVisibility(View.VISIBLE);
                holder.tvActualPrice.setText(Html.fromHtml("<del>"+currency+ PaymentUtility.format(sectionDo.getPrice()) + "</del>  (" + holder.percentage + "% OFF)"));
            }
        } else {
            holder.tvActualPrice.setVisibility(View.GONE);
            holder.tvSellPrice.setText(currency + PaymentUtility.format(sectionDo.getPrice()));
        }


    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_cart_details, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        dataObjectHolder.tvRemove = (TextView) view.findViewById(R.id.tvRemove);
        dataObjectHolder.tvSubName = (TextView) view.findViewById(R.id.tvSubName);
        dataObjectHolder.tvSellPrice = (TextView) view.findViewById(R.id.tvSellPrice);
        dataObjectHolder.tvActualPrice = (TextView) view.findViewById(R.id.tvActualPrice);
        // Hidden at creation so order-history rows show no remove control.
        dataObjectHolder.tvRemove.setVisibility(View.GONE);

        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        return cartLocalDataArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public TextView tvRemove, tvSubName, tvSellPrice, tvActualPrice;
        public double discountedPrice;
        public double percentage;


        public DataObjectHolder(View itemView) {
            super(itemView);

        }
    }

}
