/*
 * Fills one section's grid with question-number cells, bordering the selected cell and showing a
 * favourite mark where one is set. Tapping a cell logs an analytics event, saves the question
 * index and a from-grid flag in Preference, and opens SolvedQuesActivity with the subject, paper
 * and position extras. It then finishes the host, which must be a SolvedGridActivity because the
 * context is cast to it.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper.solvedquesgrid;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper.SolvedQuesActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;

import java.util.List;

public class SolvedIndexAdapter extends RecyclerView.Adapter<SolvedIndexAdapter.DataObjectHolder> {

    private List<QuestionIndexModel> mDataArray;
    private Context context;
    private onQuestionIndexClickListener mItemClickListener;
    private String favInfoHeading, subName, favInfoDescription, yearId, subId;
    /**
     * For unselected rows the parent passes the row's own index here, and on a tap that index is
     * sent as the selected section.
     */
    public int selectedSectionIndex;
    public int selectedQuestionIndex;
    public boolean isHidden;

    public SolvedIndexAdapter(Context context, List<QuestionIndexModel> mDataArray, String yearId, String subId, String favInfoHeading, String favInfoDescription, String subName, boolean isHidden, int selectedSectionIndex, int selectedQuestionIndex) {
        this.context = context;
        this.mDataArray = mDataArray;
        this.favInfoHeading = favInfoHeading;
        this.favInfoDescription = favInfoDescription;
        this.yearId = yearId;
        this.subName = subName;
        this.subId = subId;
        this.selectedSectionIndex = selectedSectionIndex;
        this.selectedQuestionIndex = selectedQuestionIndex;
        this.isHidden = isHidden;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        final QuestionIndexModel model = mDataArray.get(position);
        holder.qIndex.setText(String.valueOf(model.getDisplayIndex()));
        // A cell is bordered only when its position equals selectedQuestionIndex and
        // selectedSectionIndex is not -1. Unselected rows pass -1 as the question index, so none
        // of their cells matches. Both branches set a background so a recycled cell drops an old
        // border.
        if (position == selectedQuestionIndex && selectedSectionIndex != -1)
            holder.relativeLayout.setBackgroundResource(R.drawable.cell_border);
        else
            holder.relativeLayout.setBackgroundResource(R.drawable.bg_rectangel_rounded);
        // 0 marks a question that is not a favourite and hides the icon. Any other value shows it.
        if (model.getIsFavourite() == 0)
            holder.tvFav.setVisibility(View.GONE);
        else
            holder.tvFav.setVisibility(View.VISIBLE);

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.getInstance().trackEvent("PP Que Ans Presentation", "PP QA Grid Index Click",null);

                // The model is read again from the list at tap time, using the position captured
                // when the cell was bound.
                QuestionIndexModel gridModel = mDataArray.get(position);
                String paperId = gridModel.getPaperSetId();
                String paperName = gridModel.getPaperSetName();
                int qIndex = gridModel.getQuestionIndex();
                // The from-grid flag and the question index are written and saved before the
                // intent is sent.
                Preference preference = Preference.getInstance(context);
                preference.setFromPaperGrid(true);
                preference.setQuesPaperIndex(qIndex);
                preference.save(context);

                Intent intent = new Intent(context, SolvedQuesActivity.class);
                // CLEAR_TOP closes any activities above an existing SolvedQuesActivity in the task
                // and delivers the intent to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(Constant.KEY_HEADING_TITLE, favInfoHeading);
                intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
                intent.putExtra(Constant.KEY_YEAR_ID, yearId);
                intent.putExtra(Constant.KEY_SUBJECT_ID, subId);
                intent.putExtra(Constant.KEY_SUBJECT_NAME, subName);
                intent.putExtra(Constant.KEY_PAPER_ID, paperId);
                intent.putExtra(Constant.KEY_PAPER_NAME, paperName);
                intent.putExtra(Constant.KEY_HIDDEN, isHidden);
                // The cell position goes out twice: as a String under KEY_POSITION_INDEX and as an
                // int under KEY_SLECTED_QUE. A reader must use the matching getter for each.
                intent.putExtra(Constant.KEY_POSITION_INDEX, String.valueOf(position));
                intent.putExtra(Constant.KEY_POSITION_PAGER, "STATUS");
                intent.putExtra(Constant.KEY_SLECTED_QUE, position);
                intent.putExtra(Constant.KEY_SLECTED_SECTION, selectedSectionIndex);
                // Once the activity starts, the context is cast to SolvedGridActivity and
                // finished, so any other context type throws ClassCastException.
                context.startActivity(intent);
                ((SolvedGridActivity)context).finish();
            }
        });
    }

    @Override
    public SolvedIndexAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_ques_single_cell, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataArray.size();
    }

    /**
     * Holds the number text, the favourite icon and the clickable cell layout, found once per
     * inflated cell.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {

        public View view;
        private TextView qIndex;
        private RelativeLayout relativeLayout;
        private ImageView tvFav;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            qIndex = view.findViewById(R.id.qIndex);
            tvFav = view.findViewById(R.id.tvFav);
            relativeLayout = view.findViewById(R.id.relativeLayout);
        }
    }

    public interface onQuestionIndexClickListener {
        void onQuestionClick(View changedView, int questionPosition);
    }

    public void setOnQuesIndexClick(onQuestionIndexClickListener onQuesIndexClick) {
        mItemClickListener = onQuesIndexClick;
    }
}
