/*
 * Turns a list of SchoolFacbookFriend items into RecyclerView rows. onCreateViewHolder inflates
 * row_facbook_and_school_friend and wraps it in a ViewHolder that looks up the three child views
 * once. onBindViewHolder then fills those views from the item at the given position, setting the
 * name and friend-count text and loading an image through Glide. The list is kept by reference,
 * not copied, so the row count always follows the caller's list.
 */
package com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.model.SchoolFacbookFriend;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class FacbookAndSchoolFriendAdapter extends RecyclerView.Adapter<FacbookAndSchoolFriendAdapter.ViewHolder> {
    private List<SchoolFacbookFriend> schoolFacbookFriends;
    public Context context;
    /**
     * Holds whichever item was bound last; each onBindViewHolder call overwrites it, so it does
     * not track any particular row.
     */
    public SchoolFacbookFriend schoolFacbookFriend;

    public FacbookAndSchoolFriendAdapter(Context context, List<SchoolFacbookFriend> schoolFacbookFriends) {
        this.context=context;
        this.schoolFacbookFriends=schoolFacbookFriends;
    }

    /**
     * Caches the profile image and the two text views, so binding a recycled row needs no further
     * findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_userName, tv_numberOfUser;
        public CircleImageView im_profile;

        public ViewHolder(View itemView) {
            super(itemView);

            im_profile=itemView.findViewById(R.id.im_profile);
            tv_userName=itemView.findViewById(R.id.tv_userName);
            tv_numberOfUser=itemView.findViewById(R.id.tv_numberOfUser);

        }


    }

    @Override
    public void onBindViewHolder(com.velvitec.smartstudy.presentation.dashboard.profilefragment.connectfriend.adapter.FacbookAndSchoolFriendAdapter.ViewHolder viewHolder, int position) {
        schoolFacbookFriend=schoolFacbookFriends.get(position);
        viewHolder.tv_userName.setText(schoolFacbookFriend.getUserName());
        viewHolder.tv_numberOfUser.setText(schoolFacbookFriend.getNumberOfFriends());
        // Loads the same fixed image into every row, whatever the bound item is;
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load("https://www.gstatic.com/webp/gallery/4.sm.jpg").into(viewHolder.im_profile);

    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public FacbookAndSchoolFriendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the custom layout
        View schoolFacbokAdapterView = inflater.inflate(R.layout.row_facbook_and_school_friend, null);    // Return a new holder instance
        FacbookAndSchoolFriendAdapter.ViewHolder viewHolder = new FacbookAndSchoolFriendAdapter.ViewHolder(schoolFacbokAdapterView);
        return viewHolder;
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return schoolFacbookFriends.size();
    }
}
