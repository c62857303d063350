// Stands in for android-youtube-player's YouTubePlayerInitListener (the old
// com.pierfrancescosoffritti.youtubeplayer package is not served): told once the player exists.
package com.pierfrancescosoffritti.youtubeplayer.player;

import exam.support.YouTubePlayer;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
