/*
 * Single-callback interface; a listener gets the call after registering through
 * YouTubePlayer.addListener.
 */
package exam.support;

/**
 * Listener added to a {@link YouTubePlayer} player; told when the player is ready to load a video.
 */
public interface YouTubePlayerListener {
    void onReady();
}
