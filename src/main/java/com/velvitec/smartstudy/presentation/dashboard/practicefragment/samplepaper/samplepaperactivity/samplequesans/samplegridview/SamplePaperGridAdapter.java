/*
 * Binds SamplePaperQuesAnsModel items to single grid cells, each labelled with its 1-based
 * position and showing a favourite icon when the item's favourite flag is non-zero. A tap only
 * forwards the adapter position to the registered listener, with no selection highlight and
 * nothing saved. Its listener interface is separate from SampleGridAdapter's, though its method
 * has the same shape.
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
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.samplepaper.samplepaperactivity.samplequesans.SamplePaperQuesAnsModel;

import java.util.List;

public class SamplePaperGridAdapter extends RecyclerView.Adapter<SamplePaperGridAdapter.DataObjectHolder> {
    private List<SamplePaperQuesAnsModel> questionList;
    private onQuestionIndexClickListener mItemClickListener;
    private Context context;
    public SamplePaperGridAdapter(Context context, List<SamplePaperQuesAnsModel> questionList) {
        this.context = context;
        // The list is stored without copying, so cells show whatever the caller's list holds at
        // bind time.
        this.questionList = questionList;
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
        final SamplePaperQuesAnsModel samplePaperQuesAnsModel = questionList.get(position);
        int pos = samplePaperQuesAnsModel.getQuestionIndex();
        // Labels come from the position, not from the model's number, so the first cell always
        // reads 1.
        holder.qIndex.setText(String.valueOf(position + 1));
        if (samplePaperQuesAnsModel.getIsFavourite() == 0) {
            holder.tvFav.setVisibility(View.GONE);
        } else {
            holder.tvFav.setVisibility(View.VISIBLE);
        }

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener, a tap does nothing.
                if (mItemClickListener != null)
                    mItemClickListener.onQuestionClick(v, position);
            }
        });
    }
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_ques_single_cell, parent, false);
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
