/*
 * Binds a flat list of questions to grid cells, each showing a one-based cell number and a
 * favourite icon. The adapter reads the list it was given directly, and cell taps are passed on to
 * a listener registered through setOnQuesIndexClick.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bankquesans.bankgridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfchapterquestype.LstQuestionBank;

import java.util.List;

public class BankGridAdapter extends RecyclerView.Adapter<BankGridAdapter.DataObjectHolder> {

    /**
     * Held by reference, not copied; getItemCount reads its current size, so callers that change
     * the list must notify the adapter.
     */
    private List<LstQuestionBank> questionList;
    private Context context;
    private onQuestionIndexClickListener mItemClickListener;

    public class DataObjectHolder extends RecyclerView.ViewHolder  {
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


    public BankGridAdapter(Context context, List<LstQuestionBank> questionList) {
        this.context = context;
        this.questionList = questionList;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        final LstQuestionBank bank = questionList.get(position);

        int index = bank.getQuestionIndex();
        // The label comes from the adapter position, not the question's own index: position 0
        // shows "1" and position 9 shows "10".
        holder.qIndex.setText(String.valueOf(position+1));


        // Only a value of 0 hides the favourite icon and any other value shows it; both branches
        // set visibility because recycled holders keep their previous state.
        if (bank.getIsFavourite() == 0) {
            holder.tvFav.setVisibility(View.GONE);
        } else {
            holder.tvFav.setVisibility(View.VISIBLE);
        }

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so registering it after binding still works;
                // with none registered a tap does nothing.
                if (mItemClickListener != null) {
                    mItemClickListener.onQuestionClick(view, position);
                }
            }
        });
    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_ques_single_cell, parent, false);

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
