/*
 * Binds one row per chapter: its capitalized name and a nested horizontal RecyclerView whose
 * SubjectVideoRowAdapter shows that chapter's videos. The chapter list comes from the activity by
 * reference, so the activity changes it in place and calls notifyDataSetChanged.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.subjectvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideoURLInfomemberTitle;
import com.velvitec.smartstudy.repository.pojo.rfchaptertitle.ListVideosListBySubjectTitle;
import com.velvitec.smartstudy.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class SubjectVideoAdapter extends RecyclerView.Adapter<SubjectVideoAdapter.DataObjectHolder> {
    private String LOG_TAG = "dChooseBoardAdapter";
    public Context context;
    private List<ListVideosListBySubjectTitle> subjectVideoModels;
    public SubjectVideoRowAdapter subjectVideoRowAdapter;
    public ListVideosListBySubjectTitle model;
    public ArrayList<ListVideoURLInfomemberTitle> videoListModel;


    /**
     * Keeps the caller's list itself, so item count and bindings follow whatever the caller puts
     * in it.
     */
    public  SubjectVideoAdapter(Context context, List<ListVideosListBySubjectTitle> subjectVideoModels) {
        this.subjectVideoModels = subjectVideoModels;
        this.context = context;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private TextView chapterName;
        private RecyclerView recycleViewSubject;
        public View view;
        public RecyclerView.LayoutManager layoutManager;

        public DataObjectHolder(View itemView) {
            super(itemView);
            view=itemView;
            this.cardView = (CardView) itemView.findViewById(R.id.cardView);
            this.chapterName = (TextView) itemView.findViewById(R.id.chapterName);
            this.recycleViewSubject=(RecyclerView) itemView.findViewById(R.id.recycleViewSubject);
            // reverseLayout is true, so a chapter's videos are laid out from the end of the row,
            // the first video at the far edge.
            recycleViewSubject.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        }
    }


    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        // model and subjectVideoRowAdapter are fields overwritten on every bind, so they only
        // reflect the row bound last.
        model =subjectVideoModels.get(position);
        holder.chapterName.setText(Utility.capitalize(model.getChapName()));
        // A new row adapter is created on every bind, so a recycled holder always shows the videos
        // of its current chapter.
        subjectVideoRowAdapter=new SubjectVideoRowAdapter(context,model.getVideoListModels());
        holder.recycleViewSubject.setAdapter(subjectVideoRowAdapter);

    }
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.row_subject_video, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }
    @Override
    public int getItemCount() {
        // One row per chapter; an empty list gives an empty screen.
        return subjectVideoModels.size();
    }



}
