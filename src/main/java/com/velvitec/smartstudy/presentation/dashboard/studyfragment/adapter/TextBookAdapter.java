/*
 * Lists up to six textbooks in a RecyclerView with a capitalized name, a Glide-loaded cover image
 * and a PDF action label. The download state is a string flag. "1" shows the view label with the
 * delete control and separator dot, "2" shows a downloading label, and anything else offers
 * download. Taps on the label open the book through the listener unless it is downloading. Taps on
 * delete report the textbook type constant, and both use the holder's current adapter position.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.adapter;

import com.velvitec.smartstudy.utility.Urls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.rfstudy.TextBook;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Utility;

import com.bumptech.glide.Glide;

import java.util.List;

public class TextBookAdapter extends RecyclerView.Adapter<TextBookAdapter.DataObjectHolder> {

    private Context context;
    private List<TextBook> mDataArray;
    private onTextBookDownloadClick mItemClickListener;

    public TextBookAdapter(Context context, List<TextBook> mArrayList) {
        this.context = context;
        this.mDataArray = mArrayList;
        System.out.println("size......" + mDataArray.size());
    }


    /**
     * Host callbacks: one opens or downloads a book at a position, the other deletes it, with a
     * type string naming the kind of item.
     */
    public interface onTextBookDownloadClick {
        public void onTextBookClick(View view, int position);

        public void onDeleteClick(View view, int position, String type);

    }

    public void setOnTextBookClick(TextBookAdapter.onTextBookDownloadClick itemClickListener) {
        this.mItemClickListener = itemClickListener;

    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_text_book, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public int getItemCount() {

        // Caps rows at six: 4 books give 4 rows, and 8 books give 6, covering indexes 0 to 5.
        if (mDataArray.size() < 6)
            return mDataArray.size();
        else
            return 6;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        TextBook model = mDataArray.get(position);
        holder.tvBookName.setText(Utility.capitalize(model.getBookName()));

        // A null download flag makes equals throw here. The catch prints the trace and the holder
        // keeps the label and visibilities from its previous bind; the name and image steps still
        // run.
        try {
            if (model.getIsDownload().equals("1")) {
                holder.tvPdfSeen.setText(context.getString(R.string.view_pdf));
                holder.tvDelete.setVisibility(View.VISIBLE);
                // The dot is shown and hidden together with the delete view, so it appears only
                // when both actions are present.
                holder.tx_dot.setVisibility(View.VISIBLE);

            } else if (model.getIsDownload().equals("2")) {
                holder.tvPdfSeen.setText("Downloading..");
                holder.tvDelete.setVisibility(View.GONE);
                holder.tx_dot.setVisibility(View.GONE);

            } else {
                holder.tvPdfSeen.setText(context.getString(R.string.download_pdf));
                holder.tvDelete.setVisibility(View.GONE);
                holder.tx_dot.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        // The cover here is a PNG: for id 9 the tail is "TextBook/9/TextBookFace_9" followed by
        // the PNG constant. Glide shows the book placeholder while loading or on error.
        String image = Urls.of("https://content.example") + Constant.UPLOAD + "TextBook/" + model.getBookId() + "/TextBookFace_" + model.getBookId() + Constant.PNG;
        Glide.with(context).load(image).placeholder(R.drawable.ic_book_placeholder).error(R.drawable.ic_book_placeholder).into(holder.imgBook);

    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView tvBookName;
        public TextView tvPdfSeen;
        public TextView tvDelete;
        public ImageView imgBook;
        public TextView tx_dot;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;

            tvBookName = (TextView) view.findViewById(R.id.tvBookName);
            tvPdfSeen = (TextView) view.findViewById(R.id.tvPdfSeen);
            tvDelete = (TextView) view.findViewById(R.id.tvDelete);
            imgBook = (ImageView) view.findViewById(R.id.imgBook);

            tx_dot = (TextView) view.findViewById(R.id.tx_dot);

            // Listeners are attached once per holder, and the position is resolved on each tap so
            // recycling does not misroute clicks.
            tvPdfSeen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mItemClickListener != null) {
                        TextBook textBook = mDataArray.get(getAdapterPosition());
                        // Unlike the bind code, this check is outside any try; a null download
                        // state counts as not downloading.
                        if (!"2".equals(textBook.getIsDownload())) {
                            mItemClickListener.onTextBookClick(v, getAdapterPosition());
                        }
                    }
                }
            });


            // There is no download-state check here; delete is reachable only while the bound flag
            // was "1", which is the state that shows this view.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mItemClickListener != null) {
                        mItemClickListener.onDeleteClick(v, getAdapterPosition(), Constant.TYPE_TEXTBOOK);

                    }

                }
            });
        }
    }
}
