/*
 * Shows the user's recent searches, each either a text query or an image, and picks the row look
 * by whether the entry has an image URI. Image rows decode the bitmap from its URI on every bind
 * and scale it to width 500 through getResizedBitmap before display. A tap needs a network
 * connection. With one, it reopens OCRRecentSearchResultActivity as a text search or an image
 * search, chosen by whether the entry's recent-search text is empty. Without one, it shows
 * Utility's no-internet dialog.
 */
package com.velvitec.smartstudy.presentation.dashboard.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.search.OCRRecentSearchResultActivity;
import com.velvitec.smartstudy.presentation.dashboard.search.model.RecentSearch;
import com.velvitec.smartstudy.utility.Utility;

import java.io.IOException;
import java.util.ArrayList;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder> {

    private ArrayList<RecentSearch> recentSearchArraylist;
    private Context context;

    public RecentSearchAdapter(Context context, ArrayList<RecentSearch> recentSearchArraylist) {
        this.context = context;
        this.recentSearchArraylist = recentSearchArraylist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_recent_search, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Keeps the aspect ratio by deriving the height from the requested width. A 1000x500 image has
     * ratio 2.0, so width 500 gives height 250. A 400x800 image has ratio 0.5 and becomes
     * 500x1000, so tall images grow in height.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float ratio = (float) width / (float) height;
        int newHeight = 0;

        if (ratio > 0) {
            newHeight = (int) (newWidth / ratio);
        } else {
            newHeight = newWidth;
            newWidth = ((int) (newWidth * ratio));
        }

        // Passing true applies filtering while scaling, which smooths the resized image.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
        return resizedBitmap;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RecentSearch SearchQuestion = recentSearchArraylist.get(position);

        // The text is set on every row, including image rows, where the next step hides it.
        holder.tx_question.setText(SearchQuestion.getRecentSerachText());

        // An image entry hides the text and shows the decoded image; a text entry shows the text
        // and hides the image.
        if (SearchQuestion.getImageUri() != null && SearchQuestion.getImageUri().length() > 0) {

            holder.tx_question.setVisibility(View.GONE);
            holder.im_recentSearch.setVisibility(View.VISIBLE);
            try {
                // Decoding runs on the main thread during each bind, and the bitmap is stored on
                // the holder in myBitmap.
                holder.myBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(SearchQuestion.getImageUri()));

                holder.myBitmap = getResizedBitmap(holder.myBitmap, 500);
                holder.im_recentSearch.setImageBitmap(holder.myBitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            holder.tx_question.setVisibility(View.VISIBLE);
            holder.im_recentSearch.setVisibility(View.GONE);
        }

        holder.rr_mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Connectivity is checked at tap time, not at bind time.
                if (Utility.checkInternetConnection(context)) {
                // This choice uses the text, while the row look used the image URI, so an image
                // entry that also carries text opens as a text search.
                if (!SearchQuestion.getRecentSerachText().isEmpty()) {
                    Intent intent = new Intent(context, OCRRecentSearchResultActivity.class);
                    intent.putExtra("textSearch", SearchQuestion.getRecentSerachText());
                    // The string "1" flags this launch as a text search; the image branch sends
                    // "2".
                    intent.putExtra("keyTextSearch", "1");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, OCRRecentSearchResultActivity.class);
                    // String.valueOf turns a null field into the text "null", so these extras are
                    // never null but may hold that word.
                    intent.putExtra("imageBitmap", String.valueOf(SearchQuestion.getImageBitmap()));
                    intent.putExtra("imageUri", String.valueOf(SearchQuestion.getImageUri()));
                    intent.putExtra("imagefile", String.valueOf(SearchQuestion.getFile()));
                    // An image search sends the entry's image text, not its recent-search text.
                    intent.putExtra("textSearch", SearchQuestion.getImageText());
                    intent.putExtra("keyTextSearch", "2");
                    context.startActivity(intent);
                }

                } else {
                   showAlertInternet();
                }
            }
        });
    }

    private void showAlertInternet() {
        Utility.dailogInetrnet(context);
    }

    @Override
    public int getItemCount() {
        return recentSearchArraylist.size();
    }

   public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tx_question, tvSearchCount, tvViews, tvSubName;
        private ImageView im_recentSearch;
        private RelativeLayout rr_mainLayout;
        /**
         * Holds the last decoded bitmap for this row and is replaced on each image bind.
         */
        public Bitmap myBitmap;


        public ViewHolder(View view) {
            super(view);

            tx_question = view.findViewById(R.id.tvQuestion);
            tvViews = view.findViewById(R.id.tvViews);
            im_recentSearch = view.findViewById(R.id.im_recentSearch);
            rr_mainLayout = view.findViewById(R.id.rr_mainLayout);

        }
    }
}
