/*
 * Shows a list of question rows, each labelled "Q." with its one-based position and then the
 * question description. The description is converted from HTML to plain text and passed through
 * Utility.capitalLetterFirst. The list given to the constructor is kept as given, so the row count
 * follows its current size. A tap on a row is passed, with the view and adapter position, to the
 * listener set through setOnQuestionClickListener; with no listener set, taps do nothing.
 */
package com.velvitec.smartstudy.myassignment.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rf_myassigmentdetails.ResponseGetAssignmentSummaryModel;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class AssignMentDetailsAdapter extends RecyclerView.Adapter<AssignMentDetailsAdapter.ViewHolder> {

    public List<ResponseGetAssignmentSummaryModel.QuestionList> rfQuestionDataLists;

    public Context context;
    /**
     * Null until setOnQuestionClickListener is called; the row click handler checks for null
     * before each use.
     */
    public OnClickListener OnQuestionClickListener;

    public AssignMentDetailsAdapter(Context context, List<ResponseGetAssignmentSummaryModel.QuestionList> rfQuestionDataLists) {
        this.rfQuestionDataLists = rfQuestionDataLists;
        this.context = context;
    }

    @Override
    public AssignMentDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without a parent, so the row root gets no layout params from the RecyclerView
        // at inflation time.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_assignment_details, null);
        return new AssignMentDetailsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AssignMentDetailsAdapter.ViewHolder holder, int position) {
        // Example: position 0 gives "Q.1", position 4 gives "Q.5".
        String string = "Q." + (position + 1);
        Spannable WordtoSpan = new SpannableStringBuilder(string);
        // The Spannable carries no spans, so string concatenation uses only its plain text, giving
        // for example "Q.1 What is..." with the description's first letter capitalised.
        holder.tvName.setText(WordtoSpan + " " + Utility.capitalLetterFirst(String.valueOf(Html.fromHtml(rfQuestionDataLists.get(position).getQuestionDescription()))));
    }

    @Override
    public int getItemCount() {
        return rfQuestionDataLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (OnQuestionClickListener != null) {
                        // The position is read at tap time, and getAdapterPosition() can return
                        // RecyclerView.NO_POSITION (-1) when the holder is not bound to a current
                        // position.
                        OnQuestionClickListener.onQuestionClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnQuestionClickListener(OnClickListener OnQuestionClickListener) {
        this.OnQuestionClickListener = OnQuestionClickListener;
    }

    public interface OnClickListener {
        public void onQuestionClick(View view, int position);
    }
}
