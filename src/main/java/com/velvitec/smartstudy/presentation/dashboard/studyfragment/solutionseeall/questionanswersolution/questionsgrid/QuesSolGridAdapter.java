/*
 * Adapter for the exercise list. Each row shows the exercise name, a save button whose text, color
 * and background follow the row's download flag, and a four-column grid of its questions filled by
 * a nested GridIndexAdapter. Taps on the save button of an unsaved row go to the onSaveOffline
 * listener set through setOnSaveClick; saved rows only show a snackbar. The preselected section
 * and question indexes are passed on so that only the chosen row gets a question index other than
 * -1.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.questionsgrid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.utility.Preference;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class QuesSolGridAdapter extends RecyclerView.Adapter<QuesSolGridAdapter.DataObjectHolder> {

    private Context context;
    private List<QuestionGridModel> mDataArray;
    private onSaveOffline mItemClickListener;
    /**
     * questionList and adapter are overwritten on every bind, so they hold the values of the last
     * row bound.
     */
    private List<QuestionIndexModel> questionList;
    private GridIndexAdapter adapter;
    private DatabaseManager databaseManager;
    private String favInfoHeading;
    private String favInfoSubHeading;
    private String favInfoDescription;
    private String chapID;
    private String textBookId;
    private Preference preference;
    public boolean isHidden;

    /**
     * Forwarded to GridIndexAdapter; only the row whose position equals selectedSectionIndex
     * receives selectedQuestionIndex.
     */
    public int selectedSectionIndex, selectedQuestionIndex;

    public QuesSolGridAdapter(Context context, List<QuestionGridModel> mDataArray, DatabaseManager databaseManager, Preference preference, String heading, String subHeading, String desc, String chapID, String textBookId, boolean isHidden, int selectedSectionIndex, int selectedQuestionIndex) {
        this.context = context;
        this.mDataArray = mDataArray;
        this.databaseManager = databaseManager;
        this.preference = preference;
        favInfoHeading = heading;
        favInfoSubHeading = subHeading;
        favInfoDescription = desc;
        this.chapID = chapID;
        this.textBookId = textBookId;
        this.isHidden = isHidden;

        this.selectedSectionIndex = selectedSectionIndex;
        this.selectedQuestionIndex = selectedQuestionIndex;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_ques_header_sol, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        final QuestionGridModel model = mDataArray.get(position);
        holder.tvTopicHeader.setText(model.getExerciseName());

        holder.tvOriginalPaper.setVisibility(View.GONE);

        if (model.getIsDownloaded() == 0) {
            holder.btnSave.setText(context.getString(R.string.save_offline));
            // The else branch sets a filled background, so this branch restores the layout's
            // original background for a recycled row that last showed a saved item.
            holder.btnSave.setTextColor(Color.parseColor("#02C386"));
            holder.btnSave.setBackground(holder.btnSaveDefaultBg);


        } else {
            holder.btnSave.setText(context.getString(R.string.save_online));
            holder.btnSave.setTextColor(Color.parseColor("#FFFFFF"));
            holder.btnSave.setBackgroundResource(R.drawable.rounded_btn_green_filled);

        }


        // A new layout manager and nested adapter are built on every bind, replacing those of the
        // recycled row.
        holder.rvQuestionsGrid.setLayoutManager(new GridLayoutManager(context, 4));
/*Get Question Index List from the model*/

        questionList = model.getQuestions();

/*Check for the position and pass selected question index and section index to adapter*/
        if (position == selectedSectionIndex) {
            // For example, with selectedSectionIndex 2 and selectedQuestionIndex 5, row 2 gets (2,
            // 5) and row 0 gets (0, -1); each other row passes its own position as the section.
            adapter = new GridIndexAdapter(context, questionList, preference, favInfoHeading, favInfoSubHeading, favInfoDescription, chapID, textBookId, isHidden, selectedSectionIndex, selectedQuestionIndex);
        } else {
            adapter = new GridIndexAdapter(context, questionList, preference, favInfoHeading, favInfoSubHeading, favInfoDescription, chapID, textBookId, isHidden, position, -1);
        }
        holder.rvQuestionsGrid.setAdapter(adapter);

        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is read from the bound model when the tap happens, and position is the
                // value captured at bind time. Without a listener the tap is ignored.
                if (model.getIsDownloaded() == 0) {
                    if (mItemClickListener != null)
                        mItemClickListener.onSaveOfflineClick(view, position, holder.btnSave);

                } else {
                    Utility.showSnackBar(holder.btnSave, "Already Saved");

                }

            }

        });

    }

    @Override
    public int getItemCount() {
        return mDataArray.size();
    }

    public void setOnSaveClick(onSaveOffline mItemClickListener) {

        this.mItemClickListener = mItemClickListener;

    }


    public interface onSaveOffline {
        void onSaveOfflineClick(View v, int position, Button btnSave);
    }

    /**
     * btnSaveDefaultBg is read from the freshly inflated layout before any bind changes it, so
     * onBindViewHolder can restore it on recycled rows. linDownload is always hidden.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        private TextView tvTopicHeader;
        private TextView tvOriginalPaper;
        private RecyclerView rvQuestionsGrid;
        private TextView qIndex;
        private Button btnSave;
        private Drawable btnSaveDefaultBg;
        private LinearLayout linDownload;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            rvQuestionsGrid = itemView.findViewById(R.id.rvQuestionsGrid);
            tvTopicHeader = itemView.findViewById(R.id.tvTopicHeader);
            tvOriginalPaper = itemView.findViewById(R.id.tvOriginalPaper);
            qIndex = itemView.findViewById(R.id.qIndex);
            btnSave = itemView.findViewById(R.id.btnSave);
            btnSaveDefaultBg = btnSave.getBackground();
            linDownload = itemView.findViewById(R.id.linDownload);

            linDownload.setVisibility(View.GONE);
        }
    }

}
