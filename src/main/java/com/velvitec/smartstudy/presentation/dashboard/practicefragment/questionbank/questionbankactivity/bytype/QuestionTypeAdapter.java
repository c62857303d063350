/*
 * Binds TypeModel rows for question types into the shared row_chap_type layout. Each row shows the
 * title-cased type name, a question count, and an eye icon when the row is flagged as downloaded.
 * The adapter keeps a reference to the list it was given. A tap goes from each holder's click
 * listener to the single listener set with setOnItemClickListener, which receives the view and the
 * adapter position.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bytype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.model.TypeModel;
import com.velvitec.smartstudy.utility.Utility;

import java.util.List;

public class QuestionTypeAdapter extends RecyclerView.Adapter<QuestionTypeAdapter.DataObjectHolder> {
    private List<TypeModel> mDataArray;
    private Context context;
    private onQuesTypeClick mItemClickListener;

    public QuestionTypeAdapter(Context ctx, List<TypeModel> mData) {
        context = ctx;
        mDataArray = mData;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is drawn.
        return mDataArray != null ? mDataArray.size() : 0;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        TypeModel model = mDataArray.get(position);
        holder.tvChapName.setText(Utility.toTitleCase(model.getType()));

        // Counts above 1 take " Questions", and a count of 1 or 0 takes the singular " Question".
        // For example, 3 gives the converted count plus " Questions".
        if (model.getCount()>1){
            holder.tvQuesCount.setText(Utility.convertIntToview(model.getCount())+" Questions");
        }else {
            holder.tvQuesCount.setText(Utility.convertIntToview(model.getCount())+" Question");
        }

        // Visibility is set in both branches because holders are recycled. If it were set only
        // when shown, a reused row whose model has another download value would keep the icon.
        // Only the value 1 shows it.
        if (model.getIsDownload() == 1){
            holder.eyeIcon.setVisibility(View.VISIBLE);
        }else {
            holder.eyeIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_chap_type, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(v);
        return dataObjectHolder;

    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private TextView tvChapName,tvQuesCount;
        private TextView tvQuestion;
        private ImageView eyeIcon;
        public View view;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvChapName = itemView.findViewById(R.id.tvChapName);
            tvQuesCount = itemView.findViewById(R.id.tvQuesCount);
            eyeIcon = itemView.findViewById(R.id.imgEyeIcon);


            // The listener field is read on each click, so a listener set after holders exist
            // still works. Taps do nothing while it is null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    if (mItemClickListener != null) {
                        // Triggers click upwards to the adapter on click
                        mItemClickListener.onItemClick(clickedView, getAdapterPosition());
                    }
                }

            });

        }
    }

    public interface onQuesTypeClick {

        public void onItemClick(View v, int position);

    }

    /**
     * Stores one listener and replaces any set before.
     */
    public void setOnItemClickListener(onQuesTypeClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
