/*
 * Builds the outer list of a paged question grid: each row is one page, titled with its page
 * number, holding a nested four-column grid of that page's questions and a save button. Rows map
 * positions to page keys through pagesHeader and fetch each page's questions from bankListHashMap.
 * The selected section and question indexes decide which nested grid outlines a cell, and a
 * database lookup per row decides how its save button looks. Save taps go to the listener set with
 * setOnQuesPageIndexClick.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans.bankgridview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.QuestionBankDBController;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.LstQuestionBank;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankGridAdapterPaginationFirst extends RecyclerView.Adapter<BankGridAdapterPaginationFirst.DataObjectHolder> {

    /**
     * Row position, not page number, of the page holding the highlighted question; compared
     * against each bound position.
     */
    public int selectedSectionIndex;
    public int selectedQuestionIndex;
    /**
     * Keyed by page number as held in pagesHeader, so pagesHeader.get(position) must be a key here
     * for every row.
     */
    public HashMap<Integer, ArrayList<LstQuestionBank>> bankListHashMap;
    private List<LstQuestionBank> questionList;
    public List<Integer> pagesHeader;
    private Context context;
    private onQuestionPageIndexClickListener mItemPageIndexClickListener;
    /**
     * Replaced on every bind, so it refers to the nested adapter of the most recently bound row.
     */
    public BankGridAdapterPaginationSecond gridAdapterPaginationSecond;
    public String chapterName, chapterID, subjectID, isChapter;


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        private RelativeLayout relativeLayout;
        private RecyclerView rvQuestionsGridRow;
        private TextView tvTopicHeader;
        private Button btnSave;
        private Drawable defaultSaveBackground;

        public DataObjectHolder(final View itemView) {
            super(itemView);

            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            rvQuestionsGridRow = (RecyclerView) itemView.findViewById(R.id.rvQuestionsGridRow);
            tvTopicHeader = (TextView) itemView.findViewById(R.id.tvTopicHeader);
            btnSave = (Button) itemView.findViewById(R.id.btnSave);
            // The original background is kept so a recycled row that showed the filled style can
            // be reset to it.
            defaultSaveBackground = btnSave.getBackground();
        }

    }

    public BankGridAdapterPaginationFirst(Context context, HashMap<Integer, ArrayList<LstQuestionBank>> bankListHashMap, List<Integer> pagesHeader, String chapterName, String chapterID, String subjectID, String isChapter, int selectedSectionIndex, int selectedQuestionIndex) {
        this.context = context;
        this.bankListHashMap = bankListHashMap;
        this.pagesHeader = pagesHeader;
        this.chapterName = chapterName;
        this.chapterID = chapterID;
        this.subjectID = subjectID;
        this.isChapter = isChapter;
        this.selectedSectionIndex = selectedSectionIndex;
        this.selectedQuestionIndex = selectedQuestionIndex;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        holder.tvTopicHeader.setText(context.getResources().getString(R.string.collection)+" "+String.valueOf(pagesHeader.get(position)));
        holder.rvQuestionsGridRow.setLayoutManager(new GridLayoutManager(context, 4));
        holder.rvQuestionsGridRow.setHasFixedSize(true);

        // Only the selected row receives the real question index; every other row passes its own
        // position with -1, which never equals a cell position. Example: with section 2 and
        // question 5, row 2 outlines its sixth cell and row 0 is built with (0, -1).
        if (position == selectedSectionIndex) {
            gridAdapterPaginationSecond = new BankGridAdapterPaginationSecond(context, bankListHashMap.get(pagesHeader.get(position)),chapterName,selectedSectionIndex,selectedQuestionIndex);
        } else {
            gridAdapterPaginationSecond = new BankGridAdapterPaginationSecond(context, bankListHashMap.get(pagesHeader.get(position)),chapterName,position,-1);
        }
        holder.rvQuestionsGridRow.setAdapter(gridAdapterPaginationSecond);

        int offlineSize = 0;
        // Chapter-based questions ("1") and question-type questions are looked up in different
        // tables, both by this row's page number in page_index.
        if (isChapter.equals("1")) {
            offlineSize = Integer.valueOf(QuestionBankDBController.getInstance(context).getMaxPagesValues("table_ques_answer", "page_index", pagesHeader.get(position), chapterID, subjectID, isChapter));
        } else {
            offlineSize = Integer.valueOf(QuestionBankDBController.getInstance(context).getMaxPagesValuesQuestionType("table_ques_type_ques_answer", "page_index", pagesHeader.get(position), chapterID, subjectID, isChapter));
        }

        // A result of 0 shows the save-offline label on the original background; any other value
        // shows the save-online label on the filled drawable. Both branches set text, color and
        // background because holders are reused across pages.
        if (offlineSize == 0) {
            holder.btnSave.setText(context.getResources().getString(R.string.save_offline));
            holder.btnSave.setTextColor(Color.parseColor("#02C386"));
            holder.btnSave.setBackground(holder.defaultSaveBackground);
        } else {
            holder.btnSave.setText(context.getResources().getString(R.string.save_online));
            holder.btnSave.setTextColor(Color.parseColor("#FFFFFF"));
            holder.btnSave.setBackgroundResource(R.drawable.rounded_btn_green_filled);
        }

        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemPageIndexClickListener != null) {
                    // The button is passed along so the listener can restyle it after acting on
                    // the page at this position.
                    mItemPageIndexClickListener.onQuestionPageIndexClick(view, position,holder.btnSave);
                }
            }
        });

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_ques_page_first, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.bankListHashMap.size();
    }

    public void setOnQuesPageIndexClick(onQuestionPageIndexClickListener itemClickListener) {
        this.mItemPageIndexClickListener = itemClickListener;
    }

    public interface onQuestionPageIndexClickListener {
        void onQuestionPageIndexClick(View view, int position, Button btnSave);
    }
}
