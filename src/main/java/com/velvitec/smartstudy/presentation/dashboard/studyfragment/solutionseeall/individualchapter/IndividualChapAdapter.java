/*
 * Binds a list of chapter models into rows that show the capitalized chapter name and an
 * "Activity" label with the exercise count, with the eye icon always hidden. The list is held by
 * reference, so the owner adds rows to it and calls notifyDataSetChanged. Row taps are forwarded
 * with the row position to whichever of the two listener types has been set. The public
 * isClickable flag is not read here; the listening activity checks it.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualchapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class IndividualChapAdapter extends RecyclerView.Adapter<IndividualChapAdapter.DataObjectHolder> {


    private Context context;
    private ItemClickListener clickListener;
    private List<IndChapModel> mDataArray;
    private onRecyclerViewItemClickListener mItemClickListener;
    /**
     * Toggled by the activity's dropdown to suppress chapter navigation; the adapter keeps
     * delivering taps whatever its value.
     */
    public boolean isClickable=true;

    public IndividualChapAdapter(Context context, List<IndChapModel> mDataArray) {
        this.context = context;
        this.mDataArray = mDataArray;

    }


    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        IndChapModel indChapModel =  mDataArray.get(position);
        holder.tvChapName.setText(Utility.capitalize(indChapModel.getChapterName()));
        // The count is appended to the fixed text, so 3 exercises display as "Activity 3".
        holder.tvNumActivity.setText("Activity " +indChapModel.getNumExercise());
        holder.eyeIcon.setVisibility(View.GONE);


    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_ind_topic_chap, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataArray.size();
    }


    public interface ItemClickListener {
        void clickListener(View view, int pos);

    }

    /**
     * Listener interface for view holder click
     */
    public interface onRecyclerViewItemClickListener {
        public void onItemChapClickListener(View view, int position);

    }



    /**
     * Each holder attaches its tap handler once at creation, so recycled rows need no rebinding of
     * listeners.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView tvNumActivity, tvChapName;
         public ImageView eyeIcon;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            tvNumActivity = (TextView) itemView.findViewById(R.id.tvNumActivity);
            tvChapName = (TextView) itemView.findViewById(R.id.tvChapName);
            eyeIcon = (ImageView) itemView.findViewById(R.id.imgEyeIcon);
            // getAdapterPosition is read at tap time, so the reported position reflects the row's
            // current place in the list rather than the one at bind time. Both listeners receive
            // the same tap when both are set.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mItemClickListener != null) {
                        mItemClickListener.onItemChapClickListener(v, getAdapterPosition());

                    }
                    if (clickListener != null) {
                        clickListener.clickListener(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setOnItemClickListener(final onRecyclerViewItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


}
