/*
 * Binds each notification in a list to a row that shows its title, HTML-rendered description and
 * an optional image, and opens the image full screen when the row is tapped. RecyclerView calls
 * onCreateViewHolder to inflate a row and ViewHolder to find its views, then onBindViewHolder
 * fills it for a given position. Image addresses are built by prefixing the stored image path with
 * the host from Urls.of, both for the inline Fresco image and for the zoom screen.
 */
package com.velvitec.smartstudy.presentation.dashboard.feedfragment.adapter;

import com.velvitec.smartstudy.utility.Urls;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.firebase.Notification;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.feedcomment.ZoomingImageActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {


    public Context context;
    /**
     * Overwritten on every bind, so it holds whichever item was bound last, not the item of any
     * particular row.
     */
    public Notification notificationModel;
    private List<Notification> notificationModelList;

    public NotificationAdapter(Context context, List<Notification> notificationModelList) {
        this.context = context;
        this.notificationModelList = notificationModelList;

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Reads the list at bind time, so getItemCount and this call both rely on the list not
        // shrinking between layout and bind.
        notificationModel = notificationModelList.get(position);
        try {
            holder.title.setText(notificationModel.title);
            holder.description.setText(Html.fromHtml(notificationModel.desc));
            // A null or empty image path hides the image view; recycled rows need this else
            // branch, or they would keep the picture from an earlier item.
            if (notificationModel.image!=null&&notificationModel.image.length()>0) {
                holder.image.setVisibility(View.VISIBLE);
                // Autoplay makes animated images start on their own once loaded.
                DraweeController build = Fresco.newDraweeControllerBuilder()
                        .setUri(Urls.of("https://content.example")+notificationModel.image)
                        .setAutoPlayAnimations(true)
                        .build();
                holder.image.setController(build);
            }else {
                holder.image.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while filling the row is only printed, leaving the remaining fields as
            // they were, and the click listener below is still set.
            e.printStackTrace();
        }
        // The listener captures the bound position and re-reads the list on each tap instead of
        // using the shared field, which by then may point at another item.
        holder.relativeLayoutMainCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rows without an image do nothing on tap; with an image path such as "a.jpg", the
                // zoom screen gets the host prefix followed by "a.jpg" as its "url" extra.
                if (notificationModelList.get(position).image!=null&&notificationModelList.get(position).image.length()>0) {
                    Intent intent = new Intent(context, ZoomingImageActivity.class);
                    intent.putExtra("url", Urls.of("https://content.example") +notificationModelList.get(position).image);
                    context.startActivity(intent);
                }

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the row is not attached here; RecyclerView adds it itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_notification, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return notificationModelList.size();
    }

    /**
     * Caches the four row views once per inflated row, so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeLayoutMainCell;
        public SimpleDraweeView image;
        public TextView title, description;

        public ViewHolder(@NonNull  View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.im_notification);
            title = itemView.findViewById(R.id.tx_notificationTille);
            description = itemView.findViewById(R.id.tx_message);
            relativeLayoutMainCell = itemView.findViewById(R.id.relativeLayoutMainCell);
        }
    }

}
