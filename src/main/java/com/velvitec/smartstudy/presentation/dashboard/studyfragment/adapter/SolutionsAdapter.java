/*
 * Shows textbook solution entries as rows in a RecyclerView, limited to the first four items. Each
 * bind capitalizes the textbook name and writes its chapter count. It also loads an icon via
 * Picasso from an address built from the textbook id, with a placeholder drawable shown while
 * loading or on error. Row clicks go through one listener attached per holder, which reports the
 * holder's current adapter position to the optional callback.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter;

import com.velvitec.smartstudy.utility.Urls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfstudy.TextBookSolution;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SolutionsAdapter extends RecyclerView.Adapter<SolutionsAdapter.DataObjectHolder> {

    private String LOG_TAG = "dSolutionsAdapter";
    public Context context;
    private List<TextBookSolution> mDataArray;
    private onRecyclerSolutionClickListener mItemClickListener;

    public SolutionsAdapter(Context context, List<TextBookSolution> mArrayList) {
        this.context = context;
        this.mDataArray = mArrayList;
    }


    /**
     * Implemented by the host to react to a tapped row; receives the row view and its adapter
     * position.
     */
    public interface onRecyclerSolutionClickListener {

        public void onItemSolutionClickListener(View view, int position);

    }

    public void setOnItemClickListener(SolutionsAdapter.onRecyclerSolutionClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;

    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_solutions, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at four: a list of 2 shows 2, a list of 9 shows only indexes 0 to
        // 3, and an empty list shows nothing.
        if (mDataArray.size() < 4)
            return mDataArray.size();
        else
            return 4;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        TextBookSolution mModel = mDataArray.get(position);

        holder.tvSubName.setText(Utility.capitalize(mModel.getTextBookName()));
        // There is no singular form: the label is always the count followed by " chapters".
        holder.tvChapterCount.setText(mModel.getChapterCount() + " chapters");
        // For id 5 the path tail is "TextBook/5/TextBook_Icon_5" followed by the JPG constant.
        String image = Urls.of("https://content.example") + Constant.UPLOAD + "TextBook/" + mModel.getTextBookId() + "/TextBook_Icon_" + mModel.getTextBookId() + Constant.JPG;
        Picasso.get().load(image)
                .placeholder(R.drawable.ic_subject_placeholder)
                .error(R.drawable.ic_subject_placeholder).into(holder.imgSolution);

    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public TextView tvChapterCount;
        public TextView tvSubName;
        public CircleImageView imgSolution;
        public View view;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvChapterCount = (TextView) view.findViewById(R.id.tvChapterCount);
            tvSubName = (TextView) view.findViewById(R.id.tvSubName);
            imgSolution = (CircleImageView) view.findViewById(R.id.imgSolution);

            // Set once when the holder is created rather than on every bind. getAdapterPosition
            // resolves the row at click time, so recycled holders report the right index.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemSolutionClickListener(v, getAdapterPosition());
                    }
                }
            });

        }
    }
}
