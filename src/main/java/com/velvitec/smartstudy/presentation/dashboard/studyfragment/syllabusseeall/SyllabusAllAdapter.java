/*
 * Binds each stored syllabus to one list row. Each row shows the capitalised subject name, a side
 * line coloured by row position, and an icon Picasso loads from a server path built from the
 * subject id. The status label and delete control follow the item's isDownload value (1, 2 or
 * anything else). Row and delete clicks go to the one listener set through setOnSyllabusItemClick.
 * The adapter keeps the caller's list reference, so the caller's changes show after it calls
 * notifyDataSetChanged.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.syllabusseeall;

import com.velvitec.smartstudy.utility.Urls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfstudy.SyllabusList;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Utility;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Row views are created in onCreateViewHolder and filled per position in onBindViewHolder; the
 * item count always equals the list size.
 */
public class SyllabusAllAdapter extends RecyclerView.Adapter<SyllabusAllAdapter.DataObjectHolder> {

    /**
     * Stays null until setOnSyllabusItemClick is called; while it is null, both click handlers do
     * nothing.
     */
    private onSyllabusItemClickListener mItemClickListener;
    private Context context;
    /**
     * Stored without copying, so changes the owner makes to this list, followed by a notify call,
     * drive what is shown.
     */
    private List<SyllabusList> mDataArray;

    public SyllabusAllAdapter(Context context, List<SyllabusList> dataArray) {
        mDataArray = dataArray;
        this.context = context;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false gives the row the parent's layout params and leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.row_syllabus, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        // Held final so the click listeners below read the model's isDownload value at click time,
        // not at bind time.
        final SyllabusList model = mDataArray.get(position);

        // The colour depends only on position, so the same row index always gets the same colour,
        // whichever subject is there.
        holder.vLine.setBackgroundColor(Utility.getColorCode(context, position));


        String subjectId = model.getSubId();

        // Icon URL is base + UPLOAD + "Subject_Syllabus/<id>/Syllabus_icon_<id>" + JPG; for subId
        // "12" the tail is "Subject_Syllabus/12/Syllabus_icon_12" followed by the JPG constant.
        String path = Urls.of("https://portal.studyhub.example") + Constant.UPLOAD
                + "Subject_Syllabus/" + subjectId + "/Syllabus_icon_" + subjectId + Constant.JPG;

        if (!path.equals("")) {
            // The placeholder shows while the image loads and also replaces it if loading fails,
            // so a missing icon leaves a generic image.
            Picasso.get().load(path)
                     .placeholder(R.drawable.ic_subject_placeholder)
                    .error(R.drawable.ic_subject_placeholder)

                      .into(holder.imgSyllabus);

        }

        // Recycled rows may have been hidden by an earlier bind, so the label is made visible
        // first and then narrowed below.
        holder.tvDownloadStatus.setVisibility(View.VISIBLE);
        holder.tvSubName.setText(Utility.capitalize(model.getSubName()));

        // Hiding only lasts in the final branch: an empty syllabus with isDownload 0 stays hidden,
        // but with 1 or 2 the branches below show the label again.
        if (model.getSubjectSyllabus().equals("")) {
            holder.tvDownloadStatus.setVisibility(View.GONE);
        }

        // State 1 shows the view text plus the delete control, state 2 shows a downloading text
        // without delete, and any other value shows the download text.
        if (model.getIsDownload() == 1) {
            holder.tvDownloadStatus.setVisibility(View.VISIBLE);
            holder.tvDownloadStatus.setText(context.getResources().getString(R.string.view));
            holder.linDelete.setVisibility(View.VISIBLE);

        } else if (model.getIsDownload() == 2) {
            holder.tvDownloadStatus.setVisibility(View.VISIBLE);
            holder.tvDownloadStatus.setText("Downloading..");
            holder.linDelete.setVisibility(View.GONE);
        } else {
            holder.tvDownloadStatus.setText(context.getResources().getString(R.string.tv_download));
            holder.linDelete.setVisibility(View.GONE);
        }

        // Row clicks are dropped while the item is in state 2, so a second download cannot be
        // started during an active one.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one captured at bind time, not a value looked up
                // again at click time.
                if (mItemClickListener != null && model.getIsDownload() != 2) {
                    mItemClickListener.onItemSyllabusClick(v, position);

                }
            }
        });

        // No state check is made here; the delete control is only made visible for state 1 in the
        // binding above.
        holder.linDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onDeleteClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataArray.size();
    }

    /**
     * Looks up each child view once per inflated row, so later binds reuse the cached references.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView tvSubName, tvDownloadStatus;
        public CircleImageView imgSyllabus;
        public LinearLayout linearLayout,linDelete;
        public View vLine;

        public DataObjectHolder(View itemView) {
            super(itemView);

            view = itemView;
            tvSubName = (TextView) itemView.findViewById(R.id.tvSubName);
            tvDownloadStatus = (TextView) itemView.findViewById(R.id.tvDownloadStatus);
            imgSyllabus = (CircleImageView) itemView.findViewById(R.id.imgSyllabus);
            vLine = (View) itemView.findViewById(R.id.vLine);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            linDelete = (LinearLayout) itemView.findViewById(R.id.linDelete);

        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnSyllabusItemClick(onSyllabusItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Implemented by the owning screen: row clicks open or download a syllabus, and delete clicks
     * remove the local copy.
     */
    public interface onSyllabusItemClickListener {
        void onItemSyllabusClick(View view, int position);
        void onDeleteClick(View view, int position);

    }

}
