/*
 * Lists available coupons and turns a tap on a coupon's apply button into an applyCoupon call with
 * its code and type. The CouponListActivity passed in serves both as the inflating context and as
 * the CouponCallBacks receiver, so the adapter is tied to that screen. The adapter shows the list
 * it is given and never changes it.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.coupon.CouponCallBacks;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.coupon.CouponListActivity;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.model.CouponListResponse;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class CouponAdapter  extends RecyclerView.Adapter<CouponAdapter.DataObjectHolder> {

    private Context context;
    /**
     * Held by reference and sized through getItemCount, so changes made by the owner appear after
     * a notify call.
     */
    public List<CouponListResponse.CouponListData> couponListData;
    public CouponCallBacks onApplyCoupon;

    public CouponAdapter(CouponListActivity couponListActivity1, List<CouponListResponse.CouponListData> couponListData) {
        this.context = couponListActivity1;
        this.couponListData = couponListData;
        this.onApplyCoupon =  couponListActivity1;

    }

    @Override
    public CouponAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.row_coupon, parent, false);

        CouponAdapter.DataObjectHolder dataObjectHolder = new CouponAdapter.DataObjectHolder(view);
        dataObjectHolder.tvApplyCoupon = (TextView) view.findViewById(R.id.tvApplyCoupon);
        dataObjectHolder.tvCoupaonTitle = (TextView) view.findViewById(R.id.tvCoupaonTitle);
        dataObjectHolder.tvCouponCode = (TextView) view.findViewById(R.id.tvCouponCode);
        dataObjectHolder.tvCouponDesc = (TextView) view.findViewById(R.id.tvCouponDesc);

        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final CouponAdapter.DataObjectHolder holder, final int position) {



        // Captured as final so the click listener applies the coupon bound at this moment;
        // rebinding the holder installs a new listener for the new row.
        final CouponListResponse.CouponListData data = couponListData.get(position);
        holder.tvCouponCode.setText(data.getCouponCode());
        holder.tvCouponDesc.setText(data.getCouponTermCondition());
        // The title view shows the coupon description, while the description view shows the terms
        // and conditions.
        holder.tvCoupaonTitle.setText(data.getCouponDescription());

        holder.tvApplyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked at click time. Without it, the coupon is not applied and
                // a snackbar is anchored on the tapped view instead.
                if (Utility.checkInternetConnection(context)) {
                    onApplyCoupon.applyCoupon(data.getCouponCode(),data.getCouponType());
                } else {
                    Utility.showErrorSnackBar(v, context.getString(R.string.check_internet));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return couponListData.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public TextView tvApplyCoupon,tvCouponCode,tvCouponDesc,tvCoupaonTitle;

        public DataObjectHolder(View itemView) {
            super(itemView);
        }
    }
}
