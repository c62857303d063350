/*
 * Shows a list of textbooks in a RecyclerView, one row per book, with a cover image loaded through
 * Glide, a capitalized title and a label whose text depends on the book's download state string.
 * The caller passes in the list at construction and registers a listener through
 * setOnItemClickListener. Taps on a row's label or delete control go to that listener together
 * with the row position. Each holder looks up its views once, and each bind refills them and
 * replaces their click handlers.
 */
package com.velvitec.smartstudy.presentation.dashboard.studyfragment.textbookseeall;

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

public class TextBookAllAdapter extends RecyclerView.Adapter<TextBookAllAdapter.DataObjectHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, so the caller must notify the adapter after changing
     * it.
     */
    private List<TextBook> mDataArray;
    private TextBookAllAdapter.onRecyclerViewItemClickListener mItemClickListener;

    public TextBookAllAdapter(Context context, List<TextBook> mDataArray) {
        this.context = context;
        this.mDataArray = mDataArray;
    }

    @Override
    public TextBookAllAdapter.DataObjectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_text_book_new, viewGroup, false);
        return new TextBookAllAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(TextBookAllAdapter.DataObjectHolder dataObjectHolder, int i) {
        final TextBook model = mDataArray.get(i);
        final int position = i;

        // The book id is used twice, once for the folder and once for the file name. For example,
        // id 7 gives a path ending in "TextBook/7/TextBookFace_7" followed by the PNG suffix.
        String imageURL = Urls.of("https://cdn.learning.example") + Constant.UPLOAD + "TextBook/" + model.getBookId() + "/TextBookFace_" + model.getBookId() + Constant.PNG;

        // The placeholder appears while the image loads and stays if loading fails.
        Glide.with(context).load(imageURL)
                .placeholder(R.drawable.ic_book_placeholder)
                .error(R.drawable.ic_book_placeholder)
                .into(dataObjectHolder.imgBook);

        // A recycled holder may still show another book's label and delete state, so each branch
        // below sets the text and both visibilities.
        dataObjectHolder.tvBookName.setText(Utility.capitalize(model.getBookName()));

        // download state: "1" = downloaded, "2" = downloading, otherwise not downloaded
        try {
            if (model.getIsDownload().equals("1")) {
                dataObjectHolder.tvPdfSeen.setText(context.getString(R.string.view_pdf));
                dataObjectHolder.tvDelete.setVisibility(View.VISIBLE);
                dataObjectHolder.tx_dot.setVisibility(View.VISIBLE);
            } else if (model.getIsDownload().equals("2")) {
                dataObjectHolder.tvPdfSeen.setText("Downloading..");
                dataObjectHolder.tvDelete.setVisibility(View.GONE);
                dataObjectHolder.tx_dot.setVisibility(View.GONE);
            } else {
                dataObjectHolder.tvPdfSeen.setText(context.getString(R.string.download_pdf));
                dataObjectHolder.tvDelete.setVisibility(View.GONE);
                dataObjectHolder.tx_dot.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The position is captured at bind time. The handler is replaced on every bind, so a
        // recycled row reports its current book.
        dataObjectHolder.tvPdfSeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // Taps are ignored while the state is "2", so a download in progress cannot be
                    // requested again. Because the constant is on the left, a null state still
                    // reaches the listener.
                    if (!"2".equals(model.getIsDownload()))
                        mItemClickListener.onDownloadClick(view, position);
                }
            }
        });

        // The delete control is visible only when the state is "1", so only downloaded books can
        // trigger this callback.
        dataObjectHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onDeleteClick(view, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call.
        return mDataArray.size();
    }

    /**
     * Taps do nothing until this is called.
     */
    public void setOnItemClickListener(TextBookAllAdapter.onRecyclerViewItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        public View view;

        private TextView tvPdfSeen, tvBookName, tvDelete, tx_dot;
        private ImageView imgBook;

        public DataObjectHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvPdfSeen = (TextView) view.findViewById(R.id.tvPdfSeen);
            tvBookName = (TextView) view.findViewById(R.id.tvBookName);
            imgBook = view.findViewById(R.id.imgBook);
            tvDelete = view.findViewById(R.id.tvDelete);
            tx_dot = view.findViewById(R.id.tx_dot);
        }

    }


    /**
     * Both callbacks receive the tapped view and the position the row had when it was last bound.
     */
    public interface onRecyclerViewItemClickListener {
        void onDownloadClick(View view, int position);

        void onDeleteClick(View view, int position);
    }


}
