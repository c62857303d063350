/*
 * Shows the questions as a grid, one cell per QuestionIndexModel, with a favourite icon and a
 * border on the selected question. Tapping a cell saves the question's index and chapter topic id
 * in Preference, then opens QuesAnsSolutionActivity with the heading, chapter, textbook, hidden
 * and selection values passed as extras. The hosting grid screen then finishes. The context given
 * to the constructor must be a QuesSolGridActivity, because the click handler casts it to that
 * type.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.questionsgrid;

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
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuesAnsSolutionActivity;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;

import java.util.List;

public class GridIndexAdapter extends RecyclerView.Adapter<GridIndexAdapter.DataObjectHolder> {
    private List<QuestionIndexModel> mDataArray;
    private Context context;
    private Preference preference;
    private boolean isFromGrid = false;
    private String favInfoHeading, favInfoSubHeading, favInfoDescription, chapID, textBookId;
    public boolean isHidden;
    /**
     * The selected cell is matched against the adapter position, not the model's questionIndex. A
     * section value of -1 turns the highlight off.
     */
    public int selectedSectionIndex, selectedQuestionIndex;

    private onQuestionIndexClickListener mItemClickListener;

    public GridIndexAdapter(Context context, List<QuestionIndexModel> questionIndex, Preference preference, String favInfoHeading, String favInfoSubHeading, String favInfoDescription, String chapID, String textBookId, boolean isHidden, int selectedSectionIndex, int selectedQuestionIndex) {
        this.context = context;
        this.mDataArray = questionIndex;
        this.preference = preference;
        this.favInfoHeading = favInfoHeading;
        this.favInfoSubHeading = favInfoSubHeading;
        this.favInfoDescription = favInfoDescription;
        this.chapID = chapID;
        this.textBookId = textBookId;
        this.isHidden = isHidden;
        this.selectedSectionIndex = selectedSectionIndex;
        this.selectedQuestionIndex = selectedQuestionIndex;
    }


    public void setOnQuesIndexClick(onQuestionIndexClickListener itemClick) {
        mItemClickListener = itemClick;
    }

    public interface onQuestionIndexClickListener {
        void onQuestionClick(View v, int position);
    }


    @Override
    public int getItemCount() {
        // A null list is shown as an empty grid instead of throwing.
        if (mDataArray != null) {
            return mDataArray.size();
        } else {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        final QuestionIndexModel model = mDataArray.get(position);
        // Uses displayIndex, so entries built without it show no label text.
        holder.qIndex.setText(model.getDisplayIndex());

        // Both branches set visibility because holders are reused, and a cell would otherwise keep
        // the previous row's icon state.
        if (model.getIsFavourite() == 0) {
            holder.tvFav.setVisibility(View.GONE);
        }else {
            holder.tvFav.setVisibility(View.VISIBLE);
        }
        // Example: with selectedQuestionIndex 3 and selectedSectionIndex 0, only position 3 gets
        // cell_border. With selectedSectionIndex -1, every cell gets bg_rectangel_rounded.
        if (position==selectedQuestionIndex&&selectedSectionIndex!=-1){
            holder.relativeLayout.setBackgroundResource(R.drawable.cell_border);
        }else {
            holder.relativeLayout.setBackgroundResource(R.drawable.bg_rectangel_rounded);

        }
        // The listener captures this bind's model and position, so it is replaced each time the
        // holder is rebound.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String chapterTopicId = model.getChapterTopicId();
                int index = model.getQuestionIndex();
                // The Preference values are written and saved before the new activity starts.
                preference.setFromGrid(true);
                preference.setQuestionIndex(index);
                preference.setChapterTopicId(chapterTopicId);
                preference.save(context);
                AnalyticsUtil.getInstance().trackEvent("TB Grid Scrren", "TB QA Grid Index Click", null);
                Intent intent = new Intent(context, QuesAnsSolutionActivity.class);
                intent.putExtra(Constant.KEY_HEADING_TITLE, favInfoHeading);
                intent.putExtra(Constant.KEY_SUB_TITLE, favInfoSubHeading);
                intent.putExtra(Constant.KEY_DESCRIPTION_TITLE, favInfoDescription);
                intent.putExtra(Constant.KEY_CHAPTER_ID, chapID);
                intent.putExtra(Constant.KEY_TEXTBOOK_ID, textBookId);
                intent.putExtra(Constant.KEY_HIDDEN, isHidden);
                // setFlags replaces any earlier flags with FLAG_ACTIVITY_CLEAR_TOP. If the target
                // activity is already in the task, the activities above it are cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Passes the grid position, not model.getQuestionIndex(); the two can differ.
                intent.putExtra(Constant.KEY_SLECTED_QUE, position);
                intent.putExtra(Constant.KEY_SLECTED_SECTION, selectedSectionIndex);
                // Right after this call the context is cast to QuesSolGridActivity and finished.
                // Any other context type causes a ClassCastException here.
                context.startActivity(intent);
                ((QuesSolGridActivity) context).finish();
            }

        });
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.row_ques_single_cell, parent, false);
        return new DataObjectHolder(view);
    }


    /**
     * Looks up the cell's label, favourite icon and clickable container once per holder, so
     * binding does not repeat findViewById.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        private TextView qIndex;
        private ImageView tvFav;
        private RelativeLayout relativeLayout;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            qIndex = (TextView) view.findViewById(R.id.qIndex);
            tvFav = (ImageView) view.findViewById(R.id.tvFav);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);

        }
    }

}
