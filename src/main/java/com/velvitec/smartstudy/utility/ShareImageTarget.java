/*
 * Acts as a Picasso load target that turns a loaded bitmap into an image share: onBitmapLoaded
 * saves it through Utility.getLocalBitmapUri and opens a chooser with the share text and the app
 * name as subject, while onBitmapFailed falls back to Utility.shareByOyeExam for a text-only
 * share.
 */
package com.velvitec.smartstudy.utility;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.velvitec.smartstudy.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class ShareImageTarget implements Target {
    private final Context context;
    private final String shareText;

    ShareImageTarget(Context context, String shareText) {
        this.context = context;
        this.shareText = shareText;
    }

    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("image/*");
        // getLocalBitmapUri returns null when the file cannot be written, and the intent then
        // carries a null stream.
        emailIntent.putExtra(Intent.EXTRA_STREAM, Utility.getLocalBitmapUri(bitmap, context));
        emailIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(emailIntent, "Share"));
    }

    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        Utility.shareByOyeExam(context, shareText);
    }
}
