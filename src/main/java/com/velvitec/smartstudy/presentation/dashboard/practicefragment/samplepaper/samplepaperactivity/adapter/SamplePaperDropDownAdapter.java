/*
 * Shows one row per subject for a sample-paper drop-down list, with the subject name, its paper
 * count and the word "Paper" or "Papers". The caller passes in a context and a list, and can
 * register a click listener. A row click reports the row's adapter position through that listener.
 * The question-count, dot and questions views of the shared row layout are hidden, so only the
 * name and paper count show.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;

import java.util.List;

public class SamplePaperDropDownAdapter extends RecyclerView.Adapter<SamplePaperDropDownAdapter.DataObjectHolder> {
    private List<SamplePaper> mDataArray;
    private Context context;

    private onSubjectClick mItemClickListener;


    @Override
    public int getItemCount() {
        // A null list counts as empty, so a RecyclerView can be given this adapter before its data
        // arrives.
        if (mDataArray != null)
            return mDataArray.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        final SamplePaper postion = mDataArray.get(position);
        holder.tvSubName.setText(postion.getSubjectName());
        holder.tvChapCount.setText(String.valueOf(postion.getSamplePaperCount()));

        // Only a count of exactly 1 gets the singular word; 0 and every larger count read
        // "Papers", for example "0 Papers" or "3 Papers".
        if(postion.getSamplePaperCount() == 1){
            holder.chapters.setText("Paper");
        }else{
            holder.chapters.setText("Papers");
        }


    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewDataObject;
        // The layout is inflated from the constructor's context rather than the parent's, attached
        // later by RecyclerView (attachToRoot false).
        viewDataObject = LayoutInflater.from(context).
                inflate(R.layout.row_q_bank_drop, parent, false);
        return new DataObjectHolder(viewDataObject);
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder
    {
        public View view;
        private TextView tvSubName, tvChapCount, tvQCount, questions, dot, chapters;
        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvSubName = (TextView)itemView.findViewById(R.id.tvSubName);
            tvChapCount = (TextView)itemView.findViewById(R.id.tvChapCount);
            tvQCount = (TextView)itemView.findViewById(R.id.tvQCount);
            questions = (TextView)itemView.findViewById(R.id.questions);
            dot = (TextView)itemView.findViewById(R.id.dot);
            chapters = (TextView) itemView.findViewById(R.id.chapters);


            // These three views belong to the shared row layout but have no data here, so they are
            // hidden once per holder rather than on each bind.
            tvQCount.setVisibility(View.GONE);
            dot.setVisibility(View.GONE);
            questions.setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getAdapterPosition is read at click time, so it follows later inserts or
                        // removals; it is RecyclerView.NO_POSITION (-1) if the row was removed
                        // before the click landed.
                        mItemClickListener.onItemClick(v, getAdapterPosition());
                    }

                }
            });
        }
    }


    public void setOnItemClickListener(onSubjectClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onSubjectClick {
        void onItemClick(View v, int position);
    }

    /**
     * The caller's list is kept by reference and not copied, so after changing it the caller must
     * call one of the notify methods for the rows to update.
     */
    public SamplePaperDropDownAdapter(Context context, List<SamplePaper> arrayItems) {
        this.context = context;
        this.mDataArray = arrayItems;
    }
}
