/*
 * Renders textbook solutions as RecyclerView rows from R.layout.row_solutions, each with the
 * capitalized textbook name, a chapter count and a round icon that Picasso loads. The list is kept
 * by reference and every entry becomes a row. Two independent click callbacks can be registered:
 * onRecyclerViewItemClickListener through setOnItemClickListener, and onItemClickForSolution
 * through onItemClickListener. A tap calls each callback that is set, in that order, with the same
 * adapter position.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.solutionseeall;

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

public class SolutionDetailAdapter extends RecyclerView.Adapter<SolutionDetailAdapter.DataObjectHolder> {
    private String LOG_TAG = "dChooseBoardAdapter";
    private List<TextBookSolution> mDataArray;
    private onRecyclerViewItemClickListener mItemClickListener;
    private Context context;
    /**
     * A second, optional callback; either callback or both may be null.
     */
    private onItemClickForSolution clickListener;

    public SolutionDetailAdapter(Context context, List<TextBookSolution> mDataArray) {
        this.context = context;
        this.mDataArray = mDataArray;


    }

    public void onItemClickListener(onItemClickForSolution listener) {
        this.clickListener = listener;
    }


    public void setOnItemClickListener(onRecyclerViewItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onRecyclerViewItemClickListener {
        void onItemSolDetailClickListener(View view, int position);
    }

    public interface onItemClickForSolution {
         void onItemClickListener(View view, int position);
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        public CircleImageView imgSolution;
        public TextView tvChapterCount, tvSubName;


        public DataObjectHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvChapterCount = itemView.findViewById(R.id.tvChapterCount);
            tvSubName = itemView.findViewById(R.id.tvSubName);
            imgSolution = itemView.findViewById(R.id.imgSolution);
            // Both callbacks read getAdapterPosition at tap time, so they receive the same current
            // position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemSolDetailClickListener(view, getAdapterPosition());
                    }
                    if (clickListener != null) {
                        clickListener.onItemClickListener(view, getAdapterPosition());
                    }

                }
            });
        }

    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        TextBookSolution model = mDataArray.get(position);
        holder.tvSubName.setText(Utility.capitalize(model.getTextBookName()));
        // The count is joined to the suffix before String.valueOf, which then returns that string
        // unchanged; 5 gives "5 chapters", and the suffix stays the same whatever the count.
        holder.tvChapterCount.setText(String.valueOf(model.getChapterCount() + " chapters"));
        // The textbook id fills two path segments: for id 7, the text after the Urls.of base and
        // Constant.UPLOAD is "TextBook/7/TextBook_Icon_7" followed by Constant.JPG.
        String iconLink = Urls.of("https://portal.learning.example") + Constant.UPLOAD + "TextBook/" + model.getTextBookId() + "/TextBook_Icon_" + model.getTextBookId() + Constant.JPG;

        // Picasso shows the same drawable while loading and on failure, so a textbook without an
        // icon keeps the placeholder.
        Picasso.get().load(iconLink).placeholder(R.drawable.ic_subject_placeholder).error(R.drawable.ic_subject_placeholder).into(holder.imgSolution);
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_solutions, parent, false);
        DataObjectHolder holder = new DataObjectHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // No cap applies here, unlike VideoAdapter; an empty list shows no rows.
        return mDataArray.size();
    }


}
