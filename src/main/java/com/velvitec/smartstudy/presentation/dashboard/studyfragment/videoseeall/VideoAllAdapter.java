/*
 * BaseAdapter for a grid of video series, one cell per VideoSeriesModel showing subject name,
 * video count and a subject image loaded with Glide. getView reuses a recycled cell when given
 * one, binds it for its position, and attaches a click handler that reports the position to the
 * listener set through setOnItemClickListener.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.videoseeall;

import com.velvitec.smartstudy.utility.Urls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.studyfragment.videodetail.model.VideoSeriesModel;
import com.velvitec.smartstudy.utility.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoAllAdapter extends BaseAdapter {

    private Context context;
    private List<VideoSeriesModel> dataModel;

    public VideoAllAdapter(Context context, List<VideoSeriesModel> dataModel) {
        this.context = context;
        this.dataModel = dataModel;
    }

    @Override
    public int getCount() {
        return dataModel.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so row data has to be looked up in dataModel by
        // position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View v = view;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates row_video only when no recycled view is given; otherwise the old view is
        // rebound.
        if (v == null) {
            v = layoutInflater.inflate(R.layout.row_video, null);
        }
        // bind on every call so recycled rows show the data of their current position
        final TextView textVideoCount = v.findViewById(R.id.tvVidSize);
        final TextView textSubjectName = v.findViewById(R.id.tvSubName);
        final ImageView imageVideo = v.findViewById(R.id.imgVideo);
        VideoSeriesModel model = dataModel.get(position);
        // An empty subject id skips the image request, leaving imageVideo untouched.
        if (model.getSubjectId().length() > 0) {
            // The image address joins the Urls.of base, Constant.UPLOAD, the Subject_Syllabus
            // folder, the subject id as a folder and again in the file name, and Constant.JPG; the
            // placeholder shows until loading ends.
            Glide.with(context)
                    .load(Urls.of("https://portal.example") +Constant.UPLOAD+"Subject_Syllabus/"+
                           model.getSubjectId()+"/Syllabus_SpecificImage_"+model.getSubjectId()+Constant.JPG)
                    .placeholder(R.drawable.ic_workflow_dummy)
                    .into(imageVideo);
        }

        textSubjectName.setText(model.getSubjectName());
        textVideoCount.setText(String.valueOf(model.getVideoCount()));

        // A new listener is set on each bind, capturing this call's position; taps do nothing
        // until setOnItemClickListener supplies a callback.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallItemClickListener != null) {
                    mCallItemClickListener.onItemGridClickListener(view, position);
                }
            }
        });
        return v;
    }

    private onGridViewClick mCallItemClickListener;

    public interface onGridViewClick {
        void onItemGridClickListener(View v, int pos);
    }

    public void setOnItemClickListener(onGridViewClick callItemClickListener) {
        mCallItemClickListener = callItemClickListener;
    }

}
