package com.velvitec.smartstudy.utility;

import android.app.Dialog;

/**
 * Shared progress dialog; hideProgress dismisses it when it is showing.
 */
public class CustomProgress {

    private static CustomProgress customProgress;
    private Dialog mDialog;

    public static CustomProgress getInstance() {
        if (customProgress == null) {
            customProgress = new CustomProgress();
        }
        return customProgress;
    }

    public void hideProgress() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
