/*
 * Lists video subjects in a RecyclerView, one row per entry with no cap on the count. Binding
 * builds the subject image address from the subject id, loads it with Picasso, capitalizes the
 * subject name and writes a video count label. A tap on the row layout is forwarded to the
 * optional listener with the row's bound position. The listener can be set at any time, since each
 * click checks it for null.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter;

import com.velvitec.smartstudy.utility.Urls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfstudy.VideoList;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Utility;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SeeAllVideoSubjectAdapter extends RecyclerView.Adapter<SeeAllVideoSubjectAdapter.DataObjectHolder> {

    public static LayoutInflater inflater;

    private Context context;

    /**
     * Held by reference; getItemCount reads its size directly, so it must not be null.
     */
    private List<VideoList> videoModels;

    private SeeAllVideoSubjectAdapter.recycleItemClick recycleItemClickListener;

    public SeeAllVideoSubjectAdapter(Context context, List<VideoList> videoModels) {
        this.context = context;
        this.videoModels = videoModels;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.row_video_new, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        final VideoList videoModel = videoModels.get(position);

        // The subject id appears twice, as the folder and as the file suffix: for id 7 the tail is
        // "Subject_Syllabus/7/Syllabus_SpecificImage_7" followed by the JPG constant.
        String urlImage = Urls.of("https://content.example") +  Constant.UPLOAD +  "Subject_Syllabus/" + videoModel.getSubjectId() + "/Syllabus_SpecificImage_" + videoModel.getSubjectId() + Constant.JPG;

        Picasso.get().load(urlImage).into(holder.imgVideo);

        holder.tvSubName.setText(Utility.capitalize(videoModel.getSubjectName()));
        // A count of 1 reads "1 video"; any other value, including 0, takes the plural, e.g. "3
        // videos".
        if (videoModel.getVideoCount() == 1) {
            holder.tvVidSize.setText(String.valueOf(videoModel.getVideoCount() + " video"));
        } else
            holder.tvVidSize.setText(String.valueOf(videoModel.getVideoCount() + " videos"));

        // position comes from the bind call and stays fixed in this listener until the row is
        // bound again; the other adapters here ask the holder for its current position instead.
        holder.ll_subjectVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (recycleItemClickListener != null) {
                    recycleItemClickListener.onItemClickListener(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoModels.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        public View view;

        private ImageView imgVideo;

        private TextView tvVidSize, tvSubName;

        private LinearLayout ll_subjectVideoLayout;


        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            tvVidSize = (TextView) view.findViewById(R.id.tvVidSize);
            tvSubName = (TextView) view.findViewById(R.id.tvSubName);
            imgVideo = (ImageView) view.findViewById(R.id.imgVideo);
            ll_subjectVideoLayout = (LinearLayout) view.findViewById(R.id.ll_subjectVideoLayout);


        }
    }

    /**
     * Callback that receives the tapped layout view and the bound position.
     */
    public interface recycleItemClick {
        void onItemClickListener(View view, int position);
    }

    public void setRecycleItemClickListener(SeeAllVideoSubjectAdapter.recycleItemClick recycleItemClickListener) {
        this.recycleItemClickListener = recycleItemClickListener;
    }
}
