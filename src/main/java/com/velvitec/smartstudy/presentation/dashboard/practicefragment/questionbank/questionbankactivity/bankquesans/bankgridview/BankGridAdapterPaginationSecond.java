/*
 * Binds one page's questions to grid cells showing each question's stored index, a favourite icon
 * and, for the selected question, an outlined border. Tapping a cell records the chosen question
 * in Preference, logs an analytics event and opens BankQuesAnsActivity with the tapped question's
 * subject, chapter and type details plus its page and cell positions.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans.bankgridview;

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
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans.BankQuesAnsActivity;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.LstQuestionBank;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Preference;

import java.util.List;

public class BankGridAdapterPaginationSecond extends RecyclerView.Adapter<BankGridAdapterPaginationSecond.DataObjectHolder> {

    private List<LstQuestionBank> questionList;
    private Context context;
    private onQuestionIndexClickListener mItemClickListener;
    private String chapterName;
    /**
     * BankGridAdapterPaginationFirst sets this to the selected section for the chosen page and to
     * the row's own position elsewhere; it is forwarded as KEY_SLECTED_SECTION.
     */
    public int selectedSectionIndex;
    /**
     * Cell position to outline; -1 never matches a position, so no cell is outlined.
     */
    public int selectedQuestionIndex;
    public Preference preference;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView qIndex;
        private ImageView tvFav;
        private RelativeLayout relativeLayout;
        public View view;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            qIndex = (TextView) itemView.findViewById(R.id.qIndex);
            tvFav = (ImageView) itemView.findViewById(R.id.tvFav);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
        }

    }

    public BankGridAdapterPaginationSecond(Context context, List<LstQuestionBank> questionList, String chapterName,int selectedSectionIndex,int selectedQuestionIndex) {
        this.context = context;
        this.questionList = questionList;
        this.chapterName = chapterName;
        this.selectedSectionIndex = selectedSectionIndex;
        this.selectedQuestionIndex = selectedQuestionIndex;
        preference = Preference.getInstance(context);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        final LstQuestionBank bank = questionList.get(position);

        // Unlike BankGridAdapter, the label is the question's stored index rather than the cell
        // position.
        holder.qIndex.setText(String.valueOf(questionList.get(position).getQuestionIndex()));

        if (bank.getIsFavourite() == 0) {
            holder.tvFav.setVisibility(View.GONE);
        } else {
            holder.tvFav.setVisibility(View.VISIBLE);
        }

        // Both conditions must hold for the border; the else branch restores the plain background
        // a recycled cell may have lost.
        if ((position == selectedQuestionIndex) && selectedSectionIndex != -1) {
            holder.relativeLayout.setBackgroundResource(R.drawable.cell_border);
        }else {
            holder.relativeLayout.setBackgroundResource(R.drawable.bg_rectangel_rounded);
        }

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preference.setFromBankGrid(true);
                // The stored index is zero-based: a question with index 7 is saved as 6.
                // Preferences are saved before the activity is started.
                preference.setQuesBankIndex(questionList.get(position).getQuestionIndex() - 1);
                preference.save(context);
                AnalyticsUtil.getInstance().trackEvent("QB QA Presentation", "QB QA Grid Index Click", null);
                Intent key = new Intent(context, BankQuesAnsActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing
                // BankQuesAnsActivity in the task rather than stacking a new one on top.
                key.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                key.putExtra(Constant.KEY_SUBJECT_ID, questionList.get(position).getSubjectId());
                key.putExtra(Constant.KEY_CHAPTER_ID, questionList.get(position).getChapterId());
                key.putExtra(Constant.KEY_CHAPTER_NAME, chapterName);
                key.putExtra(Constant.KEY_IS_CHAPTER, questionList.get(position).getIsChapter());
                key.putExtra(Constant.KEY_HEADING_TITLE, questionList.get(position).getFavInfoHeading());
                key.putExtra(Constant.KEY_DESCRIPTION_TITLE, questionList.get(position).getFavInfoDesc());
                key.putExtra(Constant.KEY_QUES_TYPE_NAME, questionList.get(position).getQuesTypeName());
                key.putExtra(Constant.KEY_QUESTION_TYPE_ID, questionList.get(position).getQuesType());
                // KEY_SLECTED_QUE is the cell position within this page, not the question index
                // saved above; KEY_HIDDEN copies BankGridActivity's static flag at tap time.
                key.putExtra(Constant.KEY_SLECTED_QUE, position);
                key.putExtra(Constant.KEY_SLECTED_SECTION, selectedSectionIndex);
                key.putExtra(Constant.KEY_HIDDEN, BankGridActivity.isHidden);
                context.startActivity(key);
            }
        });
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_ques_page_second, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.questionList.size();
    }

    public void setOnQuesIndexClick(onQuestionIndexClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface onQuestionIndexClickListener {
        void onQuestionClick(View view,int position);
    }
}
