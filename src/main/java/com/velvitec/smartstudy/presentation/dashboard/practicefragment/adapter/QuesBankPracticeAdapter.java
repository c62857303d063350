package com.velvitec.smartstudy.presentation.dashboard.practicefragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

/**
 * Question bank strip of the practice screen: subject with its chapter and question counts. At
 * most three subjects are shown; "See all" opens the full list.
 */
public class QuesBankPracticeAdapter extends RecyclerView.Adapter<QuesBankPracticeAdapter.DataObjectHolder> {
    private List<QuestionBankList> mDataArray;
    private Context context;
    private onQuesBankClick mItemClickListener;

    public QuesBankPracticeAdapter(Context context, List<QuestionBankList> mDataArray) {
        this.context = context;
        this.mDataArray = mDataArray;
    }

    public interface onQuesBankClick {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(onQuesBankClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_q_bank_drop, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        QuestionBankList data = mDataArray.get(position);
        int chapCount = data.getChapCount() != null ? data.getChapCount() : 0;
        int quesCount = data.getTotalQues() != null ? data.getTotalQues() : 0;
        holder.tvSubName.setText(Utility.capitalize(data.getSubName()));
        holder.tvChapCount.setText(String.valueOf(chapCount));
        holder.tvQCount.setText(String.valueOf(quesCount));
        holder.chapters.setText(chapCount == 1 ? "Chapter" : "Chapters");
        holder.questions.setText(quesCount == 1 ? "Question" : "Questions");
    }

    @Override
    public int getItemCount() {
        if (mDataArray == null) return 0;
        return Math.min(mDataArray.size(), 3);
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView tvSubName, tvChapCount, tvQCount, questions, chapters;

        public DataObjectHolder(View itemView) {
            super(itemView);
            tvSubName = (TextView) itemView.findViewById(R.id.tvSubName);
            tvChapCount = (TextView) itemView.findViewById(R.id.tvChapCount);
            tvQCount = (TextView) itemView.findViewById(R.id.tvQCount);
            questions = (TextView) itemView.findViewById(R.id.questions);
            chapters = (TextView) itemView.findViewById(R.id.chapters);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
