/*
 * Lists cart items in a RecyclerView, each row showing the subject and a price prefixed with a
 * rupee sign for INR or "$" otherwise. Unless type is 1 or the offer percentage is 0, a row shows
 * the discounted price beside the struck-through original price and the percentage. When the last
 * row binds, the adapter sums this list's prices and discounts, moves the static totals in
 * CartCallBackImpl by the change since its last report, and passes the rounded totals to the
 * activity through CartCallBacks. Tapping remove opens a bottom sheet; confirming hands the item
 * to onRemoveItem and zeroes both static totals.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.CartCallBackImpl;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.CartCallBacks;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CartLocalData;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.PaymentUtility;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class PreviousPapaerAdapter extends RecyclerView.Adapter<PreviousPapaerAdapter.DataObjectHolder> {
    public ArrayList<CartLocalData> cartLocalDataArrayList;
    private Context context;
    private int type = 0;
    public int number;
    public CartCallBacks cartCallBacksAndConstants;
    public BottomSheetDialog dialogInternet;
    // This list's share of the static cart totals, as last added to them.
    private double addedPrice, addedDiscount;

    public PreviousPapaerAdapter(Activity activity, ArrayList<CartLocalData> cartLocalDataArrayList, int percentageOffer, int type) {
        this.context = activity;
        // The activity must implement CartCallBacks, or this cast throws ClassCastException.
        this.cartCallBacksAndConstants = (CartCallBacks) activity;
        this.cartLocalDataArrayList = cartLocalDataArrayList;
        // The offer percentage; 0 means rows show the plain price.
        this.number = percentageOffer;
        // Type 1 shows plain prices whatever the offer is.
        this.type = type;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View todayQuizView = LayoutInflater.from(context).inflate(R.layout.row_cart_details, viewGroup, false);
        DataObjectHolder todayQuizHolder = new DataObjectHolder(todayQuizView);
        todayQuizHolder.tvRemove = todayQuizView.findViewById(R.id.tvRemove);
        todayQuizHolder.tvSubName = todayQuizView.findViewById(R.id.tvSubName);
        todayQuizHolder.tvSellPrice = todayQuizView.findViewById(R.id.tvSellPrice);
        todayQuizHolder.tvActualPrice = todayQuizView.findViewById(R.id.tvActualPrice);
        return todayQuizHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        CartLocalData cartLocalData = cartLocalDataArrayList.get(position);

        holder.tvSubName.setText(cartLocalData.getSubject());
        // The currency match ignores case; any other value, such as "USD", gets "$".
        if (cartLocalData.getCurrency().equalsIgnoreCase(Constant.INR)) {
            holder.currency = context.getString(R.string.Rs);
        } else {
            holder.currency = "$";
        }
        if (type == 1) {
            holder.tvActualPrice.setVisibility(View.GONE);
            holder.tvSellPrice.setText(holder.currency + PaymentUtility.format(cartLocalData.getPrice()));
        } else if (number == 0) {
            holder.tvActualPrice.setVisibility(View.GONE);
            holder.tvSellPrice.setText(holder.currency + PaymentUtility.format(cartLocalData.getPrice()));
        } else {
            // For a price of 200 and an offer of 10, the discount is 20.0 and the row shows 180.
            double discountedPrice = (((cartLocalData.getPrice()) * number) / 100.0);
            holder.discountedPrice = cartLocalData.getPrice() - discountedPrice;
            holder.tvSellPrice.setText(holder.currency + PaymentUtility.format(holder.discountedPrice));
            holder.percentage = number;
            holder.tvActualPrice.setVisibility(View.VISIBLE);
            // The struck-through price is the raw getPrice value, not passed through
            // PaymentUtility.format.
            holder.tvActualPrice.setText(Html.fromHtml("<strike>" + holder.currency + cartLocalData.getPrice() + "</strike>" + "  (" + holder.percentage + "% OFF)"));

        }


        holder.tvRemove.setOnClickListener(view -> {
            // percentage and discountedPrice are read from the holder when the tap happens, not
            // when the listener is set.
            showRemoveAlert(cartLocalData, number, holder.percentage, holder.discountedPrice, holder.currency);

        });


        // Totals are only reported when the last row binds. The static totals hold every cart
        // section, so this list's share is summed afresh and replaces the share this adapter
        // added before; a rebind does not count it again.
        if (position == cartLocalDataArrayList.size() - 1) {
            double price = 0;
            double discount = 0;
            for (CartLocalData data : cartLocalDataArrayList) {
                price += data.getPrice();
                if (type != 1 && number != 0) {
                    discount += (((data.getPrice()) * number) / 100.0);
                }
            }
            // For prices 100 and 200 with a 10% offer, the first report adds 300 and 30; a later
            // rebind with the same items adds 0 to each.
            CartCallBackImpl.TOTAL_PRICE += price - addedPrice;
            CartCallBackImpl.TOTAL_DEFAULT_DISCOUNT += discount - addedDiscount;
            addedPrice = price;
            addedDiscount = discount;
            cartCallBacksAndConstants.onupdateList(PaymentUtility.round(CartCallBackImpl.TOTAL_PRICE), PaymentUtility.round(CartCallBackImpl.TOTAL_DEFAULT_DISCOUNT));
        }


    }

    @Override
    public int getItemCount() {
        return cartLocalDataArrayList.size();
    }

    /**
     * percent is the adapter's offer, percentage is the holder's percentage, and price is the
     * holder's discounted price.
     */
    private void showRemoveAlert(CartLocalData localData, int percent, double percentage, double price, String currency) {
        dialogInternet = new BottomSheetDialog(context);
        dialogInternet.setContentView(R.layout.dailog_remove_coupon_popup);
        ImageView im_back = dialogInternet.findViewById(R.id.im_back);
        Button btnRemove = dialogInternet.findViewById(R.id.btnRemove);
        Button btnCancel = dialogInternet.findViewById(R.id.btnCancel);
        TextView tvSubName = dialogInternet.findViewById(R.id.tvSubName);
        TextView tvSellPrice = dialogInternet.findViewById(R.id.tvSellPrice);
        TextView tvActualPrice = dialogInternet.findViewById(R.id.tvActualPrice);

        tvSubName.setText(localData.getSubject());

        // A discounted price of 0 means none was computed for the row, so only the plain price is
        // shown.
        if (percent != 1 && price != 0) {
            tvSellPrice.setText(currency + PaymentUtility.format(price));
            tvActualPrice.setVisibility(View.VISIBLE);
            tvActualPrice.setText(Html.fromHtml("<del>" + currency + PaymentUtility.format(localData.getPrice()) + "</del>" + "  (" + percentage + "% OFF)"));
        } else {
            tvActualPrice.setVisibility(View.GONE);
            tvSellPrice.setText(currency + PaymentUtility.format(localData.getPrice()));
        }
        dialogInternet.show();

        btnCancel.setOnClickListener(view -> {
            // Cancel goes through the back image's listener, so both close the sheet the same way.
            im_back.performClick();
        });

        im_back.setOnClickListener(view -> {
            dialogInternet.dismiss();

        });


        btnRemove.setOnClickListener(view -> {
            // onRemoveItem runs before the totals are zeroed, so it still sees the old totals.
            cartCallBacksAndConstants.onRemoveItem(localData);
            dialogInternet.dismiss();
            CartCallBackImpl.TOTAL_PRICE = 0;
            CartCallBackImpl.TOTAL_DEFAULT_DISCOUNT = 0;
        });


    }

    /**
     * Holds the row's views plus the currency and discount values that the remove listener reads.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public TextView tvSubName, tvSellPrice, tvActualPrice, tvRemove;
        public double percentage;
        public String currency;
        public double discountedPrice;

        public DataObjectHolder(View itemView) {
            super(itemView);
        }
    }
}
