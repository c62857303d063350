/*
 * Binds a list of TypeModel rows into the row_chap_type layout and shows each row's title-cased
 * type text and its question count. The adapter keeps a reference to the list it was given, so the
 * caller's list is what gets drawn. A row tap goes from that holder's click listener to the one
 * listener set through setOnItemClickListener, and then to onItemClick with the tapped adapter
 * position.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.questionbank.questionbankactivity.bychapter;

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

public class ChapterTypeAdapter extends RecyclerView.Adapter<ChapterTypeAdapter.DataObjectHolder> {
    private List<TypeModel> mDataArray;
    private Context context;
    private onChapterClick mItemClickListener;

    public ChapterTypeAdapter(Context ctx, List<TypeModel> mData) {
        context = ctx;
        mDataArray = mData;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mDataArray != null ? mDataArray.size() : 0;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        TypeModel model = mDataArray.get(position);
        holder.tvChapName.setText(Utility.toTitleCase(model.getType()));

        // Only counts above 1 get the plural suffix. For example, 5 gives the converted count plus
        // " Questions", while 1 or 0 gets " Question".
        if (model.getCount()>1){
            holder.tvQuesCount.setText(Utility.convertIntToview(model.getCount())+" Questions");
        }else {
            holder.tvQuesCount.setText(Utility.convertIntToview(model.getCount())+" Question");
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

            // The listener field is read when the click happens, so a listener set after the
            // holder is built still gets clicks. While no listener is set, taps are ignored.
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

    public interface onChapterClick {

        public void onItemClick(View v, int position);

    }

    /**
     * Holds a single listener, and each call replaces the one set before.
     */
    public void setOnItemClickListener(onChapterClick mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
