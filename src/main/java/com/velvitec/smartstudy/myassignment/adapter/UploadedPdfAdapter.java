/*
 * Shows uploaded PDFs as icons with a remove button, with no file name or preview. The icon for
 * each row comes from setIcon, which cycles through four drawables by position. Taps on the icon
 * or the remove button go to one listener with the current adapter position. The adapter leaves
 * all list changes to that listener.
 */
package com.velvitec.smartstudy.myassignment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.myassignment.model.ShowUploadedPdfModel;

import java.util.ArrayList;

public class UploadedPdfAdapter extends RecyclerView.Adapter<UploadedPdfAdapter.StudentDetailsPdfAdapterVH> {

    private Context context;
    private ArrayList<ShowUploadedPdfModel> pdfFileListArrayList;

    private OnPDFItemClickListener onSummaryPDFItemClickListener;

    public UploadedPdfAdapter(Context context,ArrayList<ShowUploadedPdfModel> pdfFileListArrayList)
    {
        this.context = context;
        this.pdfFileListArrayList = pdfFileListArrayList;
    }

    /**
     * Picks the drawable from position modulo 4, so positions 0 to 3 get the four icons, and
     * position 6 gives remainder 2 and the third icon. A negative position gives a negative
     * remainder that matches no case and leaves the view blank.
     */
    public void setIcon(int position,ImageView imageView){
        int pos = position%4;
        // Clears any drawable and any bitmap first, so nothing from a reused row remains if no
        // case matches.
        imageView.setImageDrawable(null);
        imageView.setImageBitmap(null);
        switch (pos) {
            case 0: // 1 icon
                imageView.setImageResource(R.drawable.ic_pdf_icon);
                break;
            case 1: // 2 icon
                imageView.setImageResource(R.drawable.ic_pdf_icon2);
                break;
            case 2: // 3 icon
                imageView.setImageResource(R.drawable.ic_pdf_icon3);
                break;
            case 3: // 4 icon
                imageView.setImageResource(R.drawable.ic_pdf_icon4);
                break;
        }
    }

    @Override
    public void onBindViewHolder(StudentDetailsPdfAdapterVH holder, int position)
    {
        ShowUploadedPdfModel model = pdfFileListArrayList.get(position);
        // The icon depends only on position, so after a removal the rows below shift up and their
        // icons change when they are rebound.
        setIcon(position,        holder.pdfIconImg);

    }

    @Override
    public StudentDetailsPdfAdapterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_student_details_pdf, parent, false);
        StudentDetailsPdfAdapterVH studentDetailsPdfAdapterVH = new StudentDetailsPdfAdapterVH(view);
        return studentDetailsPdfAdapterVH;
    }

    @Override
    public int getItemCount() {
        return pdfFileListArrayList.size();
    }

    public class StudentDetailsPdfAdapterVH extends RecyclerView.ViewHolder
    {
        public ImageView removeIcon,pdfIconImg;

        public StudentDetailsPdfAdapterVH(View itemView)
        {
            super(itemView);
            removeIcon = (ImageView)itemView.findViewById(R.id.removeIcon);
            pdfIconImg = (ImageView)itemView.findViewById(R.id.pdfIconImg);

            removeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps while the holder has no adapter position, such as during a
                    // removal, so the listener never receives NO_POSITION.
                    if(onSummaryPDFItemClickListener !=null && getAdapterPosition()!= RecyclerView.NO_POSITION)
                    {
                        onSummaryPDFItemClickListener.onRemovePDFItemClickedListener(getAdapterPosition());
                    }
                }
            });

            pdfIconImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onSummaryPDFItemClickListener !=null && getAdapterPosition()!= RecyclerView.NO_POSITION)
                    {
                        onSummaryPDFItemClickListener.onPDFItemClickedListener(getAdapterPosition());
                    }
                }
            });


        }
    }

    /**
     * Replaces any earlier listener; with null, both buttons ignore taps.
     */
    public void setPDFItemClickListener(OnPDFItemClickListener onSummaryPDFItemClickListener)
    {
        this.onSummaryPDFItemClickListener = onSummaryPDFItemClickListener;
    }

    /**
     * Receivers get only a position and look up the item in their own copy of the list; any
     * removal must be followed by a notify call on this adapter.
     */
    public interface OnPDFItemClickListener
    {
        void onRemovePDFItemClickedListener(int position);

        void onPDFItemClickedListener(int position);
    }

}
