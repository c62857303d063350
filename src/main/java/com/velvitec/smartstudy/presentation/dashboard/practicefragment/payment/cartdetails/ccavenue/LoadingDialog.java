/*
 * Shows and cancels one shared, non-cancelable progress dialog kept in a static field, so a cancel
 * from anywhere closes the dialog that the last show opened.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.payment.cartdetails.ccavenue;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    public static ProgressDialog progressDialog;

    public LoadingDialog() {
    }

    public static void showLoadingDialog(Context context, String message) {
        // A new dialog is built only when none is showing, so repeated calls don't stack dialogs;
        // an open dialog keeps its first message.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public static void cancelLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
