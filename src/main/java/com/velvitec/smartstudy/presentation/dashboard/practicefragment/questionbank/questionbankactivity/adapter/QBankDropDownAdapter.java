/*
 * Lists subjects in a RecyclerView, one row per QuestionBankList entry. Each row shows the subject
 * name, the chapter count and the question count, with singular or plural labels. A row tap is
 * passed to the listener set through setOnItemClickListener, together with the adapter position,
 * so the caller looks the subject up in its own list.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfpractice.QuestionBankList;

import java.util.List;

/**
 * Subject drop-down of the question bank screen: subject name with its chapter and question
 * counts.
 */
public class QBankDropDownAdapter extends RecyclerView.Adapter<QBankDropDownAdapter.DataObjectHolder> {
    /**
     * The list is held by reference as passed to the constructor. It may be null, in which case
     * the adapter shows no rows.
     */
    private List<QuestionBankList> mDataArray;
    private Context context;

    private onSubjectClick mItemClickListener;

    public QBankDropDownAdapter(Context context, List<QuestionBankList> arrayItems) {
        this.context = context;
        this.mDataArray = arrayItems;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing on size().
        if (mDataArray != null)
            return mDataArray.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        final QuestionBankList item = mDataArray.get(position);
        holder.tvSubName.setText(subjectName(item));
        // Missing counts show as 0. The label is singular only for exactly 1, so a count of 0
        // reads "0 Chapters" and 2 reads "2 Questions".
        int chapCount = item.getChapCount() != null ? item.getChapCount() : 0;
        int quesCount = item.getTotalQues() != null ? item.getTotalQues() : 0;
        holder.tvChapCount.setText(String.valueOf(chapCount));
        holder.tvQCount.setText(String.valueOf(quesCount));
        holder.chapters.setText(chapCount == 1 ? "Chapter" : "Chapters");
        holder.questions.setText(quesCount == 1 ? "Question" : "Questions");
    }

    /** The subject name as shown in a row. */
    protected String subjectName(QuestionBankList item) {
        // Subclasses can override this hook to change the displayed name. The base returns the
        // subject name field as is.
        return item.getSubName();
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewDataObject = LayoutInflater.from(context).inflate(R.layout.row_q_bank_drop, parent, false);
        return new DataObjectHolder(viewDataObject);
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

            // The listener field is read at click time, so a listener set after rows are bound
            // still takes effect. With none set, taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row
                        // has been removed but not yet laid out again, and that value is passed on
                        // unchanged.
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
}
