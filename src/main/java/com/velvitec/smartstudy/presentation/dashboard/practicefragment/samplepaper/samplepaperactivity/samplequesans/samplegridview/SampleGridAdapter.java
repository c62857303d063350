/*
 * Binds each sample paper question to a grid cell. The cell shows the question's own number, a
 * favourite icon when its favourite flag is non-zero, and a bordered background when its position
 * equals selectedQuestionIndex. A tap first calls the registered listener with the adapter
 * position, then saves in Preference that the question screen is opened from the grid, with the
 * question's number minus one as the index.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.samplequesans.samplegridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.model.SampleQuesAnsModel;
import com.velvitec.smartstudy.utility.AnalyticsUtil;
import com.velvitec.smartstudy.utility.Preference;

import java.util.List;

public class SampleGridAdapter extends RecyclerView.Adapter<SampleGridAdapter.DataObjectHolder> {
    private List<SampleQuesAnsModel> questionList;
    private onQuestionIndexClickListener mItemClickListener;
    private Context context;
    /**
     * Compared with the adapter position, not with the question number, when choosing the cell
     * background.
     */
    public int selectedQuestionIndex;
    public Preference preference;

    public SampleGridAdapter(Context context, List<SampleQuesAnsModel> questionList, int selectedQuestionIndex) {
        this.context = context;
        // The caller's list is stored, not copied, so positions here match the list the activity
        // indexes in its click callback.
        this.questionList = questionList;
        this.selectedQuestionIndex = selectedQuestionIndex;
        this.preference = Preference.getInstance(context);
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView qIndex;
        private ImageView tvFav;
        public View view;
        private RelativeLayout relativeLayout;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;

            qIndex = (TextView) itemView.findViewById(R.id.qIndex);
            tvFav = (ImageView) itemView.findViewById(R.id.tvFav);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);

        }
    }


    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        final SampleQuesAnsModel samplePaperQuesAnsModel = questionList.get(position);
        // The label is the question's stored number, which need not equal position + 1.
        holder.qIndex.setText(String.valueOf(questionList.get(position).getQuestionIndex()));
        if (samplePaperQuesAnsModel.getIsFavourite() == 0) {
            holder.tvFav.setVisibility(View.GONE);
        } else {
            holder.tvFav.setVisibility(View.VISIBLE);
        }

        // At most one position gets the border. For example, 2 borders the third cell, and a value
        // outside 0 to count-1 borders none.
        if (position == selectedQuestionIndex) {
            holder.relativeLayout.setBackgroundResource(R.drawable.cell_border);
        } else {
            holder.relativeLayout.setBackgroundResource(R.drawable.bg_rectangel_rounded);
        }
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the preference writes below, so those writes overwrite
                // the index it saved. A question numbered 5 at position 4 stores 4 either way, but
                // one numbered 7 at position 4 ends up storing 6.
                if (mItemClickListener != null)
                    mItemClickListener.onQuestionClick(v, position);
                preference.setFromBankGrid(true);
                // Treats question numbers as 1-based to get a 0-based index, so a number of 0
                // would store -1.
                preference.setQuesBankIndex(questionList.get(position).getQuestionIndex()-1);
                preference.save(context);
                AnalyticsUtil.getInstance().trackEvent("QB QA Presentation", "QB QA Grid Index Click", null);

            }
        });


    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_ques_page_second, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    public void setOnQuesIndexClick(onQuestionIndexClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface onQuestionIndexClickListener {
        void onQuestionClick(View view, int position);
    }



}
