/*
 * Adapts a list of exam analysis entries into RecyclerView rows showing a capitalized subject name
 * and a remotely loaded image, capped at six rows. Each row holder installs its own click handler
 * once, which forwards the clicked position to an optional listener set through
 * setOnItemExamAnalysisClickListener; with no listener set, clicks are ignored.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfpractice.ExamAnalysis;
import com.velvitec.smartstudy.utility.Utility;

import com.squareup.picasso.Picasso;

import java.util.List;

public class AnalysisAdapter extends RecyclerView.Adapter<AnalysisAdapter.DataObjectHolder> {
    private List<ExamAnalysis> mDataArray;
    private onRecyclerSolutionClickListener mItemClickListener;
    private Context context;

    public AnalysisAdapter(Context mContext, List<ExamAnalysis> AnalysisArray) {
        context = mContext;
        mDataArray = AnalysisArray;
    }

    /**
     * Shows at most six rows: a list of 10 entries gives 6 and a list of 4 gives 4, so entries
     * past index 5 are never bound.
     */
    @Override
    public int getItemCount() {
        if (mDataArray.size() < 6) return mDataArray.size();
        else return 6;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, int position) {
        final ExamAnalysis exam_analysis = mDataArray.get(position);

        holder.tvSubName.setText(Utility.capitalize(exam_analysis.getSubName()));
        // Picasso shows the video placeholder while loading and keeps it if the load fails.
        Picasso.get().load(exam_analysis.getImgAnalysis()).placeholder(R.drawable.ic_video_placeholder).error(R.drawable.ic_video_placeholder).into(holder.imgAnalysis);
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_analysis, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView tvSubName;
        private ImageView imgAnalysis;
        public View view;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvSubName = itemView.findViewById(R.id.tvSubName);
            imgAnalysis = itemView.findViewById(R.id.imgAnalysis);
            // Set once per holder rather than per bind, so the position is read at click time with
            // getAdapterPosition and follows the row after moves; it can be
            // RecyclerView.NO_POSITION while the row is being removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemExamAnalysisClickListener(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * May be called before or after rows exist, because holders read the field on every click;
     * passing null turns click reporting off.
     */
    public void setOnItemExamAnalysisClickListener(final onRecyclerSolutionClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onRecyclerSolutionClickListener {
        public void onItemExamAnalysisClickListener(View v, int position);
    }
}
