/*
 * Shows assignment PDF attachments as icons, cycling through four PDF icon drawables by position.
 * Nothing from the item data is displayed. The constructor's list sets the item count. Taps on the
 * icon are reported with the adapter position to the listener installed by
 * setPDFItemClickListener. They are ignored when no listener is set or the holder has no current
 * position.
 */
package com.velvitec.smartstudy.myassignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rf_myassigmentdetails.ResponseGetAssignmentSummaryModel;

import java.util.List;

public class AssignmentSummaryPDFAdapter extends RecyclerView.Adapter<AssignmentSummaryPDFAdapter.AssignmentSummaryPDFAdapterVH> {

    private Context context;
    private List<ResponseGetAssignmentSummaryModel.PdfFileList> pdfFileListArrayList;

    private AssignmentSummaryPDFAdapter.OnSummaryPDFItemClickListener onSummaryPDFItemClickListener;

    public AssignmentSummaryPDFAdapter(Context context, List<ResponseGetAssignmentSummaryModel.PdfFileList> pdfFileListArrayList) {
        this.context = context;
        this.pdfFileListArrayList = pdfFileListArrayList;
    }

    /**
     * Picks one of four drawables from currentPos modulo 4. Positions 0, 4 and 8 get the first
     * icon, positions 1, 5 and 9 the second, and so on; for example, position 6 gives 6 % 4 = 2
     * and the third icon. A negative position gives a negative remainder that matches no case, so
     * the view is left empty.
     */
    public void setIcon(int currentPos, ImageView imageIconImg) {
        int typeView = currentPos % 4;
        // Clears both drawable and bitmap before the switch so a recycled view carries nothing
        // from its earlier binding, even if no case matches.
        imageIconImg.setImageDrawable(null);
        imageIconImg.setImageBitmap(null);
        switch (typeView) {
            case 0:
                imageIconImg.setImageResource(R.drawable.ic_pdf_icon);
                break;
            case 1:
                imageIconImg.setImageResource(R.drawable.ic_pdf_icon2);
                break;
            case 2:
                imageIconImg.setImageResource(R.drawable.ic_pdf_icon3);
                break;
            case 3:
                imageIconImg.setImageResource(R.drawable.ic_pdf_icon4);
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AssignmentSummaryPDFAdapterVH holder, final int position) {
        ResponseGetAssignmentSummaryModel.PdfFileList fileModel = pdfFileListArrayList.get(position);
        // The icon depends only on position, so an item can show a different icon after items
        // ahead of it are inserted or removed.
        setIcon(position, holder.pdfIconImg);
    }

    @NonNull
    @Override
    public AssignmentSummaryPDFAdapterVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, since the RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_assignment_summary_pdf, parent, false);
        return new AssignmentSummaryPDFAdapterVH(view);
    }

    @Override
    public int getItemCount() {
        return pdfFileListArrayList.size();
    }

    public class AssignmentSummaryPDFAdapterVH extends RecyclerView.ViewHolder {
        public ImageView removeIcon;
        public ImageView pdfIconImg;

        public AssignmentSummaryPDFAdapterVH(@NonNull View itemView) {
            super(itemView);
            pdfIconImg = itemView.findViewById(R.id.pdfIconImg);
            // Only the icon view is clickable here, not the whole row.
            pdfIconImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSummaryPDFItemClickListener != null) {
                        // Skips taps while the holder is unbound or being removed, so the listener
                        // never gets -1.
                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                            onSummaryPDFItemClickListener.onPDFItemClickedListener(getAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    public interface OnSummaryPDFItemClickListener {
        void onPDFItemClickedListener(int pos);
    }

    public void setPDFItemClickListener(AssignmentSummaryPDFAdapter.OnSummaryPDFItemClickListener onSummaryPDFItemClickListener) {
        this.onSummaryPDFItemClickListener = onSummaryPDFItemClickListener;
    }
}
