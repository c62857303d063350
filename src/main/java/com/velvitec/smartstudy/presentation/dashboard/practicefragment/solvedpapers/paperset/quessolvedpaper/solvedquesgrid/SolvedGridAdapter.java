/*
 * Lays out one row per section of a solved paper: the paper set name, a save-offline button, an
 * original-paper link whose label follows the download state, and a nested four-column grid of
 * question numbers. Every bind builds a new SolvedIndexAdapter for the row. The row at
 * selectedSectionIndex passes the selected question through, while other rows pass -1 so none of
 * their cells is highlighted. Button and link taps go to the onSaveClick and onViewPaper listeners
 * set from outside, and a tap does nothing while its listener is null.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper.solvedquesgrid;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DatabaseManager;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionGridModel;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall.questionanswersolution.quesans.QuestionIndexModel;
import com.velvitec.smartstudy.utility.Utility;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Registers itself as the question listener of every nested adapter it creates.
 */
public class SolvedGridAdapter extends RecyclerView.Adapter<SolvedGridAdapter.DataObjectHolder> implements SolvedIndexAdapter.onQuestionIndexClickListener {

    private List<QuestionGridModel> mDataArray;
    private Activity context;
    private onViewPaper mItemClickListener;
    private String favInfoHeading, subName, favInfoDescription, yearId, subId;
    private SolvedIndexAdapter adapter;
    private List<QuestionIndexModel> questionList;
    /**
     * The section row and question cell to highlight. Both are forwarded only to the nested
     * adapter of the matching row.
     */
    public int selectedSectionIndex;
    public int selectedQuestionIndex;
    public boolean isHidden;
    private DatabaseManager databaseManager;
    private onSaveClick clickListener;

    public SolvedGridAdapter(Activity context, List<QuestionGridModel> mDataArray, DatabaseManager databaseManager, String yearId, String subId, String favInfoHeading, String favInfoDescription, String subName, boolean isHidden, int selectedSectionIndex, int selectedQuestionIndex) {
        this.context = context;
        this.mDataArray = mDataArray;
        this.databaseManager = databaseManager;
        this.favInfoHeading = favInfoHeading;
        this.subName = subName;
        this.favInfoDescription = favInfoDescription;
        this.yearId = yearId;
        this.isHidden = isHidden;
        this.subId = subId;
        this.selectedSectionIndex = selectedSectionIndex;
        this.selectedQuestionIndex = selectedQuestionIndex;
    }

    /**
     * From Android 6.0, storage write access is a runtime permission, so it is checked against 0,
     * the granted value. Older versions grant it at install, so the method returns true.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0);
        } else

            return true;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {


        final QuestionGridModel model = mDataArray.get(position);
        holder.tvTopicHeader.setText(model.getPaperSetName());
        // A value of 0 means the section is not saved offline and shows the outlined button with
        // the save_offline label. Any other value shows the filled save_online style. The delete
        // icon is hidden in both cases.
        if (model.getIsDownloaded() == 0) {
            holder.btnSave.setText(context.getString(R.string.save_offline));
            holder.btnSave.setTextColor(Color.parseColor("#02C386"));
            holder.btnSave.setBackgroundResource(R.drawable.rounded_btn_green);

            holder.im_delete.setVisibility(View.GONE);

        } else {
            holder.btnSave.setText(context.getString(R.string.save_online));
            holder.btnSave.setTextColor(Color.parseColor("#FFFFFF"));
            holder.btnSave.setBackgroundResource(R.drawable.rounded_btn_green_filled);
            holder.im_delete.setVisibility(View.GONE);
        }
        // Reset to visible on every bind because a recycled row may still carry GONE from the
        // empty-PDF case below.
        holder.linDownload.setVisibility(View.VISIBLE);
        // Download state 1 shows the original-paper label with the delete area, and state 2 shows
        // a downloading label without it. For any other state, an empty PDF path hides the whole
        // download area; otherwise the link offers view_paper.
        if (model.getIsDownLoadPaperSet() == 1) {
            holder.tvOriginalPaper.setText(context.getResources().getString(R.string.original_text));
            holder.linDelete.setVisibility(View.VISIBLE);
        } else if (model.getIsDownLoadPaperSet() == 2) {
            holder.tvOriginalPaper.setText("Downloading...");
            holder.linDelete.setVisibility(View.GONE);
        } else if (model.getPaperSetPdf().isEmpty()) {
            holder.linDownload.setVisibility(View.GONE);
        } else {
            holder.tvOriginalPaper.setText(context.getResources().getString(R.string.view_paper));
            holder.linDelete.setVisibility(View.GONE);
        }

        // A fresh four-column grid manager is set on each bind, since the holder may be reused for
        // another section.
        holder.rvQuestionsGrid.setLayoutManager(new GridLayoutManager(context, 4));
        questionList = model.getQuestions();
        // Example: with selectedSectionIndex 2 and selectedQuestionIndex 5, row 2 highlights its
        // cell 5. Row 0 gets section 0 and question -1, which no cell position equals.
        if (position == selectedSectionIndex) {
            adapter = new SolvedIndexAdapter(context, questionList, yearId, subId, favInfoHeading, favInfoDescription, subName, isHidden, selectedSectionIndex, selectedQuestionIndex);
        } else {
            adapter = new SolvedIndexAdapter(context, questionList, yearId, subId, favInfoHeading, favInfoDescription, subName, isHidden, position, -1);
        }
        adapter.setOnQuesIndexClick(this);
        holder.rvQuestionsGrid.setAdapter(adapter);
//row save offline item click listener
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an unsaved section goes to onSaveOffline, along with the bind-time position
                // and the button so the listener can restyle it. A saved section shows a snackbar
                // instead.
                if (model.getIsDownloaded() == 0) {
                    if (clickListener != null) {
                        clickListener.onSaveOffline(v, position, holder.btnSave, yearId);

                    }
                } else
                    Utility.showSnackBar(holder.btnSave, "Already Saved");
            }
        });

        //row delete offline item click listener
        holder.im_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarded whenever a listener is set, with no check of the saved state.
                if (clickListener != null) {
                    clickListener.onDeleteOffline(v, position,holder.btnSave, yearId);

                }
            }
        });

        //original paper download item click listener
        holder.tvOriginalPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {

                    // State 0 needs a network connection before the listener is called; without
                    // one, an error snackbar appears on the activity's content view. State 2
                    // ignores taps while downloading, and other states call the listener without a
                    // network check.
                    if (model.getIsDownLoadPaperSet() == 0) {
                        if (Utility.checkInternetConnection(context))
                            mItemClickListener.onViewPaperClick(v, position, holder.tvOriginalPaper);
                        else
                            Utility.showErrorSnackBar(context.findViewById(android.R.id.content), context.getString(R.string.check_internet));

                    } else if (model.getIsDownLoadPaperSet() == 2)
                        return;
                    else
                        mItemClickListener.onViewPaperClick(v, position, holder.tvOriginalPaper);
                }
            }
        });

        // delete item click listener
        holder.linDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The label goes back to view_paper only when storage write permission is held
                    // and the state is not 1. onDeleteClick is called either way.
                    if (checkPermission() && model.getIsDownLoadPaperSet() != 1) {
                        holder.tvOriginalPaper.setText(context.getResources().getString(R.string.view_paper));
                    }
                    mItemClickListener.onDeleteClick(v, position, holder.tvOriginalPaper);
                }
            }
        });
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from row_ques_header_sol without attaching, because RecyclerView adds
        // them itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_ques_header_sol, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataArray.size();
    }

    @Override
    public void onQuestionClick(View view, int questionPosition) {

    }

    /**
     * Caches the row's view lookups once per inflated row.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {

        public View view;
        private TextView tvTopicHeader,tvOriginalPaper;
        private RecyclerView rvQuestionsGrid;
        private TextView qIndex;
        private Button btnSave;
        private LinearLayout linDelete,linDownload;
        private ImageView im_delete;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            rvQuestionsGrid = view.findViewById(R.id.rvQuestionsGrid);
            tvTopicHeader = view.findViewById(R.id.tvTopicHeader);
            tvOriginalPaper = view.findViewById(R.id.tvOriginalPaper);
            im_delete = view.findViewById(R.id.im_delete);
            linDelete = view.findViewById(R.id.linDelete);
            qIndex = view.findViewById(R.id.qIndex);
            btnSave = view.findViewById(R.id.btnSave);
            linDownload = view.findViewById(R.id.linDownload);
        }
    }

    /**
     * The click handlers read this field when tapped, so a new listener also applies to rows
     * already bound, and null disables the paper taps.
     */
    public void setOnViewPaper(onViewPaper onViewPaper) {
        mItemClickListener = onViewPaper;
    }

    /**
     * Read at tap time like the paper listener, so null disables save and delete taps.
     */
    public void setOnSave(onSaveClick onSaveClick) {
        clickListener = onSaveClick;
    }

    /**
     * Implementers get the tapped label so they can change its text.
     */
    public interface onViewPaper {
        void onViewPaperClick(View v, int pos, TextView tvOriginalPaper);

        void onDeleteClick(View v, int pos, TextView tvOriginalPaper);
    }

    /**
     * Both callbacks get the row's save button and the adapter's year ID.
     */
    public interface onSaveClick {
        void onSaveOffline(View v, int pos, Button btnSave, String yearID);

        void onDeleteOffline(View v, int pos, Button btnSave, String yearID);
    }
}
