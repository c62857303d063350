/*
 * Player controls: add or remove listeners, cue or load a video from a start second, set the
 * volume, play and pause.
 */
package exam.support;

/**
 * addListener and removeListener return a boolean.
 */
public interface YouTubePlayer {
    boolean addListener(YouTubePlayerListener listener);

    boolean removeListener(YouTubePlayerListener listener);

    void pause();

    void cueVideo(String videoId, float startSeconds);

    void loadVideo(String videoId, float startSeconds);

    void setVolume(float volume);

    void play();
}
