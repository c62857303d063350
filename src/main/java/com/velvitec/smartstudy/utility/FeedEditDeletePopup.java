package com.velvitec.smartstudy.utility;

import android.view.View;

/**
 * Receives the choice made in the edit / delete sheet of a feed post or comment.
 */
public interface FeedEditDeletePopup {

    void onClickfeedEditData(View view);

    void onClickfeedDeleteData(View view);
}
