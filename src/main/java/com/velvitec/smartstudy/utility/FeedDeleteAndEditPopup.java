/*
 * Shows a bottom sheet with edit, delete and cancel rows. Each dailogEditDeleteFeed call builds
 * and shows a new sheet. The edit and delete rows close the sheet first and then call the
 * listener; cancel only closes it.
 */
package com.velvitec.smartstudy.utility;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvitec.smartstudy.R;

/**
 * Bottom sheet with Edit and Delete for the user's own post or comment; the choice goes to the
 * FeedEditDeletePopup set last.
 */
public class FeedDeleteAndEditPopup {

    private Context context;
    private FeedEditDeletePopup feedEditDeletePopup;
    /**
     * Holds the sheet from the most recent call; the click handlers close that one.
     */
    private BottomSheetDialog dailogEditDelete;

    public FeedDeleteAndEditPopup(Context context, FeedEditDeletePopup feedEditDeletePopup) {
        this.context = context;
        this.feedEditDeletePopup = feedEditDeletePopup;
    }

    /**
     * The handlers read this field when a row is clicked, so a listener set after the sheet is
     * shown still receives the choice.
     */
    public void setFeedEditDeletePopupInterFace(FeedEditDeletePopup feedEditDeletePopup) {
        this.feedEditDeletePopup = feedEditDeletePopup;
    }

    public void dailogEditDeleteFeed() {
        dailogEditDelete = new BottomSheetDialog(context);
        dailogEditDelete.setContentView(R.layout.dailog_edit_delete_feed);
        // The three rows must exist in dailog_edit_delete_feed; if an id is missing, findViewById
        // gives null and setting its listener throws.
        LinearLayout llEdit = dailogEditDelete.findViewById(R.id.ll_editFeed);
        LinearLayout llDelete = dailogEditDelete.findViewById(R.id.ll_deleteFeed);
        LinearLayout llCancel = dailogEditDelete.findViewById(R.id.ll_cancel);
        dailogEditDelete.show();

        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is closed before the callback, so the callback can open another dialog
                // without this sheet behind it.
                dailogEditDelete.dismiss();
                // A null listener turns the row into a plain close.
                if (feedEditDeletePopup != null) {
                    feedEditDeletePopup.onClickfeedEditData(view);
                }
            }
        });
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailogEditDelete.dismiss();
                if (feedEditDeletePopup != null) {
                    feedEditDeletePopup.onClickfeedDeleteData(view);
                }
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailogEditDelete.dismiss();
            }
        });
    }
}
