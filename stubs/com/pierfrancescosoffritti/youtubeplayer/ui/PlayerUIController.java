// Stands in for android-youtube-player's PlayerUIController (the old package is not served): the
// controls drawn over the player; here a title, the duration, a custom action button and a full-screen button.
package com.pierfrancescosoffritti.youtubeplayer.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface PlayerUIController {
    void showVideoTitle(boolean show);

    void setVideoTitle(String title);

    void showFullscreenButton(boolean show);

    void showMenuButton(boolean show);

    void showDuration(boolean show);

    void showYouTubeButton(boolean show);

    void setCustomAction(Drawable icon, View.OnClickListener listener);

    void showCustomAction(boolean show);
}
