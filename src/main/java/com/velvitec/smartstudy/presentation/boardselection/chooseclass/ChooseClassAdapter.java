/*
 * Lists classes as title-cased names with a checkbox, letting one row be checked at a time by
 * model id. The first model flagged selected during binding becomes the starting choice. A row
 * tap, or a checkbox tap forwarded to the row, notifies the listener, records the tapped id,
 * rebinds all rows and enables the submit button passed in at construction.
 */
package com.velvitec.smartstudy.presentation.boardselection.chooseclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfclass.VarResult;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class ChooseClassAdapter extends RecyclerView.Adapter<ChooseClassAdapter.DataObjectHolder> {

    private String LOG_TAG = "dChooseBoardAdapter"; //this adapter's tag
    private List<VarResult> mDataArray; //data source of the list adapter
    private onRecyclerViewItemClickListener mItemClickListener; //item clicklistener
    public Context context;

    // The onItemClickListener interface.
    public interface onRecyclerViewItemClickListener {
        /**
         * Receives the adapter position captured when the row was bound.
         */
        public void onItemMediumClickListener(View v, int position);

    }

    /**
     * Caches the row_class name view and checkbox once per holder.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextView tvClassName;
        public CheckBox rSelectedUnselected;

        public DataObjectHolder(View view) {
            super(view);
            this.view = view;

            tvClassName = view.findViewById(R.id.tvClassName);
            rSelectedUnselected = view.findViewById(R.id.rSelectedUnselected);

        }
    }

    /**
     * Owned by the caller's screen; the adapter only makes it opaque and enabled once a row is
     * tapped.
     */
    private Button btnSubmit;
    private Preference preference;
    public ChooseClassAdapter(final Context context, List<VarResult> myDataset, Button btnSubmit) {
        this.context = context;
        this.mDataArray = myDataset;
        this.btnSubmit = btnSubmit;

        preference = Preference.getInstance(context);
    }


    /**
     * Stores a model id rather than a list index; -1 means no choice yet, which is what lets the
     * binding step adopt a preselected model.
     */
    private int lastCheckedPosition = -1;

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        final VarResult model = mDataArray.get(position);

        holder.tvClassName.setText(Utility.toTitleCase(model.getClassName()));

        // Picks the first selected model seen during binding as the start choice; this stores its
        // id, matching the later checks that compare model ids, so the row shows checked.
        if(lastCheckedPosition == -1)
            if(model.isSelected())
                lastCheckedPosition = model.getId();

        // Only the row whose id equals the stored id is checked, so rebinding all rows leaves
        // exactly the chosen one ticked, provided ids are unique.
        if(model.getId() == lastCheckedPosition){
            holder.rSelectedUnselected.setChecked(true);
        }
        else{
            holder.rSelectedUnselected.setChecked(false);
        }

        holder.rSelectedUnselected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forwards checkbox taps to the row so selection, rebinding and button enabling
                // happen in one place.
                holder.itemView.performClick();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The listener runs before the selection changes, so during this call
                    // lastCheckedPosition still holds the previous id.
                    mItemClickListener.onItemMediumClickListener(v, position);
                }
                lastCheckedPosition = model.getId();
                // Rebinds every row so the old choice is unticked and the new one ticked.
                notifyItemRangeChanged(0, mDataArray.size());
                // Alpha 1.0 together with setEnabled(true) makes the button usable after the first
                // tap.
                btnSubmit.setAlpha(1.0f);
                btnSubmit.setEnabled(true);

            }
        });

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        // attachToRoot is false because RecyclerView attaches the view.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_class, parent, false);


        return new DataObjectHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataArray.size();
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener ad) {
        mItemClickListener = ad;
    }

}
