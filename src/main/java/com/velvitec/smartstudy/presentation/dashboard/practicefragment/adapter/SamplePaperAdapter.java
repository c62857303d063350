/*
 * Binds SamplePaper entries into RecyclerView rows, showing each subject's name, its paper count
 * and a singular or plural label. The row layout also contains question-count views, and the
 * holder hides them because only paper counts apply here. Each click goes from the holder to the
 * listener set through setOnItemClickListener. The click passes the adapter position and the type
 * string given to the constructor, so one listener can serve several adapters built with different
 * types. getItemCount caps the list at three rows, so entries past index 2 are never bound.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfpractice.SamplePaper;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

/**
 * Sample paper or worksheet strip of the practice screen: subject with its paper count. type is
 * Constant.KEY_SAMPLE_PAPER or Constant.KEY_WORKSHEET and goes back with each click. At most three
 * subjects are shown; "See all" opens the full list.
 */
public class SamplePaperAdapter extends RecyclerView.Adapter<SamplePaperAdapter.DataObjectHolder> {
    /**
     * Stored by reference from the constructor, so later changes to the caller's list appear only
     * after the adapter is notified of them.
     */
    private List<SamplePaper> mDataArray;
    private Context context;
    /**
     * Passed back unchanged with every click, so the listener can tell which kind of list the row
     * belongs to.
     */
    private String type;
    /**
     * Null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    private onRecyclerViewItemClickListener mItemClickListener;

    public SamplePaperAdapter(Context context, List<SamplePaper> mDataArray, String type) {
        this.context = context;
        this.mDataArray = mDataArray;
        this.type = type;
    }

    public interface onRecyclerViewItemClickListener {
        void onItemSolutionClickListener(View v, int position, String paperType);
    }

    public void setOnItemClickListener(onRecyclerViewItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_q_bank_drop, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        SamplePaper paper = mDataArray.get(position);
        holder.tvSubName.setText(Utility.capitalize(paper.getSubjectName()));
        holder.tvChapCount.setText(String.valueOf(paper.getSamplePaperCount()));
        // Only a count of exactly 1 gets the singular label, so both 0 and 2 read Papers.
        holder.chapters.setText(paper.getSamplePaperCount() == 1 ? "Paper" : "Papers");
    }

    @Override
    public int getItemCount() {
        if (mDataArray == null) return 0;
        // For example, 5 papers give 3 rows and 2 papers give 2 rows. A null list gives 0 rows
        // instead of throwing.
        return Math.min(mDataArray.size(), 3);
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView tvSubName, tvChapCount, chapters;

        public DataObjectHolder(View itemView) {
            super(itemView);
            tvSubName = (TextView) itemView.findViewById(R.id.tvSubName);
            tvChapCount = (TextView) itemView.findViewById(R.id.tvChapCount);
            chapters = (TextView) itemView.findViewById(R.id.chapters);
            // These views are hidden once, when the holder is created, and binding never makes
            // them visible again, so a recycled row stays without them.
            itemView.findViewById(R.id.tvQCount).setVisibility(View.GONE);
            itemView.findViewById(R.id.dot).setVisibility(View.GONE);
            itemView.findViewById(R.id.questions).setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The position is read when the click happens, so it reflects moves made
                        // since binding. It can be RecyclerView.NO_POSITION while the row is being
                        // removed.
                        mItemClickListener.onItemSolutionClickListener(v, getAdapterPosition(), type);
                    }
                }
            });
        }
    }
}
