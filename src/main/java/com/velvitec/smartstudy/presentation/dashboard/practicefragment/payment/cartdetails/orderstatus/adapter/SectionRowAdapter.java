/*
 * Renders each cart item of one section as a subject name with a price prefixed by the given
 * currency, applying the section's whole-number discount percentage. The parent adapter creates it
 * with the items, the percentage in number, and a type flag. When type is 1 or the percentage is
 * 0, only the plain price shows. Otherwise the reduced price shows beside the struck-out original
 * price and the percentage.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.orderstatus.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class SectionRowAdapter extends RecyclerView.Adapter<SectionRowAdapter.DataObjectHolder> {

    public ArrayList<CartLocalData> cartLocalDataArrayList;
    public BottomSheetDialog dialogInternet;
    /**
     * Discount percentage applied to every row of this section; 0 means no discount.
     */
    public int number;
    public String currency;
    private Context context;
    private int type;

    public SectionRowAdapter(Activity context, ArrayList<CartLocalData> cartLocalDataArrayList, int number, int type, String currency) {
        this.context = context;
        this.cartLocalDataArrayList = cartLocalDataArrayList;
        this.number = number;
        this.type = type;
        this.currency = currency;
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {

        CartLocalData cartLocalData = cartLocalDataArrayList.get(position);
        holder.tvSubName.setText(cartLocalData.getSubject());

        // type 1 ignores the discount entirely and always shows the full price.
        if (type != 1) {


            if (number == 0) {
                // Each branch sets tvActualPrice's visibility explicitly because holders are
                // recycled between rows with and without a discount.
                holder.tvActualPrice.setVisibility(View.GONE);
                holder.tvSellPrice.setText(currency + PaymentUtility.format(cartLocalData.getPrice()));
            } else {
                // For price 200 and number 10, discountedValue is 20.0 and the sell price shown is
                // 180.
                double discountedValue = (cartLocalData.getPrice() * number) / 100.0;
                holder.discountedPrice = cartLocalData.getPrice() - discountedValue;
                holder.tvSellPrice.setText(currency + PaymentUtility.format(holder.discountedPrice));
                holder.percentage = number;
                holder.tvActualPrice.setVisibility(View.VISIBLE);
                // The del tag strikes through the original price; because percentage is a double,
                // a number of 10 prints as "10.0% OFF".
                holder.tvActualPrice.setText(Html.fromHtml("<del>" + currency + PaymentUtility.format(cartLocalData.getPrice()) + "</del>  " +
                        "(" + holder.percentage + "% OFF)"));

            }

        } else {
            holder.tvActualPrice.setVisibility(View.GONE);
            holder.tvSellPrice.setText(currency + PaymentUtility.format(cartLocalData.getPrice()));
        }

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_cart_details, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        dataObjectHolder.tvRemove = view.findViewById(R.id.tvRemove);
        dataObjectHolder.tvSubName = view.findViewById(R.id.tvSubName);
        dataObjectHolder.tvSellPrice = view.findViewById(R.id.tvSellPrice);
        dataObjectHolder.tvActualPrice = view.findViewById(R.id.tvActualPrice);
        // Hidden once at creation and never shown again during binding, so rows in this list offer
        // no remove action.
        dataObjectHolder.tvRemove.setVisibility(View.GONE);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        return cartLocalDataArrayList.size();
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {

        public double discountedPrice;
        public double percentage;
        public TextView tvRemove;
        public TextView tvSubName;
        public TextView tvSellPrice;
        public TextView tvActualPrice;
        public DataObjectHolder(View itemView) {
            super(itemView);

        }

    }
}
