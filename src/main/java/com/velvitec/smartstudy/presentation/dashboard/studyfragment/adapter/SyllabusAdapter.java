/*
 * Presents up to four syllabus subjects in a RecyclerView, each row with a position-based color
 * stripe, a Picasso-loaded icon, the capitalized subject name and a download status. The integer
 * download flag sets the status text and decides whether the delete control is shown. The same
 * flag is checked again on tap, so a row that is still downloading ignores open requests. Open and
 * delete taps both reach one listener interface, and the delete call carries the syllabus type
 * constant so the receiver can tell which kind of item to remove.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter;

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

public class SyllabusAdapter extends RecyclerView.Adapter<SyllabusAdapter.DataObjectHolder> {

    private Context context;
    private List<SyllabusList> mDataArray;
    private onSyllabusItemClickListener mItemClickListener;

    public SyllabusAdapter(Context context, List<SyllabusList> mArrayList) {
        this.context = context;
        this.mDataArray = mArrayList;
    }


    /**
     * Callbacks for the host: one opens or downloads a subject at a position, the other deletes
     * it, with a type string naming the item kind.
     */
    public interface onSyllabusItemClickListener {

        public void onItemSyllabusClickListener(View view, int position);

        public void onDeleteClick(View view, int position, String type);

    }

    public void setOnSyllabusItemClick(SyllabusAdapter.onSyllabusItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;

    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_syllabus, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {


        // Shows at most four rows: a list of 3 yields 3, a list of 10 yields 4.
        if (mDataArray.size() < 4)
            return mDataArray.size();
        else
            return 4;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        SyllabusList model = mDataArray.get(position);
        // The stripe color depends only on the row position, so the same subject can change color
        // if the list order changes.
        int colorCode = Utility.getColorCode(context, position);
        holder.vLine.setBackgroundColor(colorCode);
        String subId = model.getSubId();
        // For subject id 4 the path tail is "Subject_Syllabus/4/Syllabus_icon_4" followed by the
        // JPG constant.
        String image = Urls.of("https://content.example") + Constant.UPLOAD + "Subject_Syllabus/" + subId + "/Syllabus_icon_" + subId + Constant.JPG;
        if (!image.equals(""))
            Picasso.get().load(image)
                    .placeholder(R.drawable.ic_subject_placeholder)
                    .error(R.drawable.ic_subject_placeholder).into(holder.imgSyllabus);

        holder.tvSubName.setText(Utility.capitalize(model.getSubName()));
        System.out.println("name_syllbus..." + model.getSubName());

        // 1 = downloaded, 2 = download in progress
        if (model.getIsDownload() == 1) {
            holder.tvDownloadStatus.setVisibility(View.VISIBLE);
            holder.tvDownloadStatus.setText(context.getResources().getString(R.string.view));
            holder.linDelete.setVisibility(View.VISIBLE);

        } else if (model.getIsDownload() == 2) {
            holder.tvDownloadStatus.setVisibility(View.VISIBLE);
            holder.tvDownloadStatus.setText("Downloading..");
            holder.linDelete.setVisibility(View.GONE);
        } else {
            // Any other flag value, including 0, offers the download label and hides delete.
            holder.tvDownloadStatus.setText(context.getResources().getString(R.string.tv_download));
            holder.linDelete.setVisibility(View.GONE);
        }

    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {

        public TextView tvSubName;
        public TextView tvDownloadStatus;
        public CircleImageView imgSyllabus;
        public LinearLayout linearLayout;
        public LinearLayout linDelete;
        public View vLine;
        public View view;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            tvSubName = (TextView) view.findViewById(R.id.tvSubName);
            tvDownloadStatus = (TextView) view.findViewById(R.id.tvDownloadStatus);
            imgSyllabus = (CircleImageView) view.findViewById(R.id.imgSyllabus);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
            linDelete = (LinearLayout) view.findViewById(R.id.linDelete);
            vLine = (View) view.findViewById(R.id.vLine);

            // The click reads the item at the holder's current adapter position, so the
            // in-progress check uses the live list entry, not the one seen at bind time.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mItemClickListener != null) {

                        SyllabusList syllabusList = mDataArray.get(getAdapterPosition());
                        // While a download is running (flag 2), taps are swallowed and the
                        // listener is not called for that row.
                        if (syllabusList.getIsDownload() != 2) {
                            mItemClickListener.onItemSyllabusClickListener(v, getAdapterPosition());
                        }
                    }
                }
            });


            // Reports the current adapter position; this view is visible only when the bind saw
            // flag 1.
            linDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mItemClickListener != null) {
                        mItemClickListener.onDeleteClick(v, getAdapterPosition(), Constant.TYPE_SYLLABUS);

                    }

                }
            });


        }
    }
}
