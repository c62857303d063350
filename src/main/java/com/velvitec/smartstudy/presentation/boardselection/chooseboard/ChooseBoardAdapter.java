/*
 * Shows one row per board-medium entry with title-cased board and medium names and a checkbox, and
 * reports taps to a registered listener. Binding sets the checkbox three times in a row, so the
 * last step to complete, comparing the preference's board id with the row's board id, decides what
 * is shown. A tap stores the row's model id, rebinds every row, then calls the listener; the
 * checkbox forwards its own taps to the row.
 */
package com.velvitec.smartstudy.presentation.boardselection.chooseboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfboardmedium.LstBoardMediumInfoMember;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class ChooseBoardAdapter extends RecyclerView.Adapter<ChooseBoardAdapter.DataObjectHolder> {

    private String LOG_TAG = "dChooseBoardAdapter"; //this adapter's tag
    private List<LstBoardMediumInfoMember> mDataArray; //data source of the list adapter
    private onRecyclerViewItemClickListener mItemClickListener; //item clicklistener
    public  Context context;
    public boolean isCheck;
    private Preference preference, preference1;

    // The onItemClickListener interface.
    public interface onRecyclerViewItemClickListener {
        /**
         * Position is the adapter position captured when the row was last bound, not read at tap
         * time.
         */
        public void onItemBoardClickListener(View v, int position);

    }

    /**
     * Looks up the row_board views once per holder so rebinding only sets text and check state.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextView tvBoardName;
        public TextView tvMedium;
        public CheckBox rSelectedUnselected;

        public DataObjectHolder(View view) {
            super(view);
            this.view = view;

            tvBoardName = (TextView) view.findViewById(R.id.tvBoardName);
            tvMedium = (TextView)view.findViewById(R.id.tvMedium);
            rSelectedUnselected = view.findViewById(R.id.rSelectedUnselected);

        }
    }

    /**
     * The passed preference supplies the board id used to decide which row shows as checked.
     */
    public ChooseBoardAdapter(Context cnxt, List<LstBoardMediumInfoMember> myDataset, Preference preference) {
        this.context = cnxt;
        this.mDataArray = myDataset;
        this.preference = preference;
        this.preference1 = Preference.getInstance(cnxt);

    }

    /**
     * Holds a model id taken from getId in the click handler, not a list index; -1 means no row
     * has been tapped yet.
     */
    private int lastCheckedPosition = -1;

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        final LstBoardMediumInfoMember model = mDataArray.get(position);

        holder.tvBoardName.setText(Utility.toTitleCase(model.getBoardNameDisp()));
        holder.tvMedium.setText(Utility.toTitleCase(model.getMediumName()));

        // First pass: checked state follows the model's own selected flag.
        if(model.isSelected()){
            holder.rSelectedUnselected.setChecked(true);
        }else {
            holder.rSelectedUnselected.setChecked(false);
        }

       // Second pass overrides the first: only the row whose id matches the last tapped id stays
       // checked.
       if(model.getId() == lastCheckedPosition){
            holder.rSelectedUnselected.setChecked(true);
        }
        else{
            holder.rSelectedUnselected.setChecked(false);
        }
        // If reading the preference throws, the stack trace is printed and the checkbox keeps the
        // state from the step above.
        try {
           // A null stored board id means no row matches, so every row is unchecked.
           if(preference.getBoardId()!=null){
               if(preference.getBoardId().equals(model.getBoardID())) {
                   holder.rSelectedUnselected.setChecked(true);
               }else {
                   holder.rSelectedUnselected.setChecked(false);
               }
           }else {
               holder.rSelectedUnselected.setChecked(false);
           }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lastCheckedPosition = model.getId();
                // Rebinding the whole range is what clears the previously checked row and redraws
                // the new one.
                notifyItemRangeChanged(0, mDataArray.size());
                if (mItemClickListener != null) {
                    mItemClickListener.onItemBoardClickListener(v, position);
                }
            }
        });

        holder.rSelectedUnselected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Routes checkbox taps through the row listener so both paths share one selection
                // flow.
                holder.itemView.performClick();
            }
        });
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_board, parent, false);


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
