/*
 * Callback pair for a YouTube player entering and leaving full screen.
 */
package exam.support;

public interface FullscreenListener {
    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
