/*
 * Fills a nested list with three fixed rows from the cart-detail layout, whose remove label opens
 * a bottom-sheet confirmation. The sheet offers remove, cancel and back controls, and each of them
 * ends by dismissing it.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.orderhistory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PreviousPaperSetAdapter extends RecyclerView.Adapter<PreviousPaperSetAdapter.DataObjectHolder> {
    private Context context;
    /**
     * Holds the sheet most recently opened by showRemoveAlert; each call replaces it with a new
     * one.
     */
    public BottomSheetDialog dialogInternet;

    public PreviousPaperSetAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // The label is hidden in onCreateViewHolder, so this listener only fires if something
        // makes it visible again.
        holder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemoveAlert();
            }
        });


    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_cart_details, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        dataObjectHolder.tvRemove = (TextView) view.findViewById(R.id.tvRemove);
        dataObjectHolder.tvRemove.setVisibility(View.GONE);
        return dataObjectHolder;

    }

    @Override
    public int getItemCount() {
        // Fixed at three rows, with no backing data.
        return 3;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public TextView tvRemove;

        public DataObjectHolder(View itemView) {
            super(itemView);

        }
    }

    private void showRemoveAlert() {
        // A new sheet is built and inflated from the remove-coupon layout on every call.
        dialogInternet = new BottomSheetDialog(context);

        dialogInternet.setContentView(R.layout.dailog_remove_coupon_popup);

        final Button btnRemove = (Button) dialogInternet.findViewById(R.id.btnRemove);
        final Button btnCancel = (Button) dialogInternet.findViewById(R.id.btnCancel);
        ImageView im_back = dialogInternet.findViewById(R.id.im_back);

        dialogInternet.show();
        // Cancel clicks the back icon, so both go through the same dismiss path.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                im_back.performClick();
            }
        });
        im_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInternet.dismiss();
            }
        });
        // Remove dismisses the sheet and does nothing else.
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInternet.dismiss();

            }
        });
    }
}
