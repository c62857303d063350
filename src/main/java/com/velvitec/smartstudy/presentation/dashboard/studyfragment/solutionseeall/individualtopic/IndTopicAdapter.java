/*
 * Binds a list of IndTopicModel rows into a RecyclerView, one row_ind_topic_chap view per item,
 * showing the capitalized topic, a "Page No." label and an eye icon. Each holder sets one click
 * listener on its root view when it is created. A click passes the view and the holder's current
 * adapter position to the listener registered with setOnItemClickListener, and is dropped when
 * none is set. The list is held by reference, so the owner can change it and then call
 * notifyDataSetChanged.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.individualtopic;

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

public class IndTopicAdapter extends RecyclerView.Adapter<IndTopicAdapter.DataObjectHolder> {

    private Context context;
    private List<IndTopicModel> mDataArray;
    private onTopicItemClickListener mItemClickListener;
    /**
     * Not read inside the adapter; the owning screen sets it false while its dropdown is open and
     * checks it in its click handler.
     */
    public boolean isClickable = true;

    public IndTopicAdapter(Context context, List<IndTopicModel> mDataArray) {
        this.context = context;
        this.mDataArray = mDataArray;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_ind_topic_chap, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        IndTopicModel model = mDataArray.get(position);

        holder.tvChapName.setText(Utility.capitalize(model.getTopic()));
        holder.tvNumActivity.setText("Page No. " + model.getPageNum());
        // Only the exact value 1 shows the icon; 0, the default when the flag was never set, or
        // any other value hides it, and the else branch is needed because recycled rows keep their
        // previous visibility.
        if(model.getIsDownloaded()==1){
            holder.eyeIcon.setVisibility(View.VISIBLE);
        }else{
            holder.eyeIcon.setVisibility(View.GONE);
        }
    }



    @Override
    public int getItemCount() {
        return mDataArray.size();
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {


        public TextView tvNumActivity, tvChapName;
        public View view;
        public ImageView eyeIcon;

        public DataObjectHolder(View itemView) {
            super(itemView);

            view = itemView;

            tvNumActivity = itemView.findViewById(R.id.tvNumActivity);
            tvChapName = itemView.findViewById(R.id.tvChapName);
            eyeIcon = itemView.findViewById(R.id.imgEyeIcon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (mItemClickListener != null)
                        mItemClickListener.onItemClickListener(view, getAdapterPosition());

                }
            });


        }


    }


    public void setOnItemClickListener(onTopicItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    public interface onTopicItemClickListener {
        void onItemClickListener(View v, int position);
    }
}
