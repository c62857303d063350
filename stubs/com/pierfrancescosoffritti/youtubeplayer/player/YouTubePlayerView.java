// Stands in for android-youtube-player's YouTubePlayerView (the old
// com.pierfrancescosoffritti.youtubeplayer package is not served; its web player needs YouTube).
// No video is played: the player records the video id it is asked to load or cue and whether it
// plays, tells its listeners onReady once initialised, and the view reports entering and leaving
// full screen to its FullscreenListeners.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pierfrancescosoffritti.youtubeplayer.ui.PlayerUIController;

import exam.support.FullscreenListener;
import exam.support.YouTubePlayerListener;
import exam.support.YouTubePlayer;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<FullscreenListener> fullScreenListeners = new LinkedHashSet<>();
    private final Controls controls;
    private Player player;
    private boolean fullScreen;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controls = new Controls(context);
        addView(controls.bar);
    }

    /** Makes the player and hands it to the listener; its listeners then get onReady. */
    public void initialize(final YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        // handleNetworkEvents is ignored, while the library uses it to register a network receiver
        // that re-initialises the player when connectivity returns.
        final Player created = new Player();
        player = created;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (player != created) {
                    return;
                }
                initListener.onInitSuccess(created);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (player == created) {
                            created.ready();
                        }
                    }
                });
            }
        });
    }

    /** The player made by initialize, or null (a test's own look). */
    public YouTubePlayer getPlayer() {
        return player;
    }

    /** The id of the video last loaded or cued, or null. */
    public String getVideoId() {
        return player == null ? null : player.videoId;
    }

    public boolean isPlaying() {
        return player != null && player.playing;
    }

    public PlayerUIController getPlayerUIController() {
        return controls;
    }

    public boolean addFullScreenListener(FullscreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public boolean removeFullScreenListener(FullscreenListener listener) {
        return fullScreenListeners.remove(listener);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        // Only the flag changes and the listeners are told; the view's size is left alone, while
        // the library stretches the view to fill its parent.
        fullScreen = true;
        for (FullscreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerEnterFullScreen();
        }
    }

    public void exitFullScreen() {
        if (!fullScreen) {
            return;
        }
        fullScreen = false;
        for (FullscreenListener listener : new ArrayList<>(fullScreenListeners)) {
            listener.onYouTubePlayerExitFullScreen();
        }
    }

    public void toggleFullScreen() {
        if (fullScreen) {
            exitFullScreen();
        } else {
            enterFullScreen();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (player != null) {
            player.pause();
        }
    }

    public void release() {
        if (player != null) {
            player.listeners.clear();
            player.playing = false;
        }
        player = null;
        fullScreenListeners.clear();
    }

    private static final class Player implements YouTubePlayer {
        final List<YouTubePlayerListener> listeners = new ArrayList<>();
        String videoId;
        float startSeconds;
        float volume = 100;
        boolean playing;

        void ready() {
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onReady();
            }
        }

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return !listeners.contains(listener) && listeners.add(listener);
        }

        @Override
        public boolean removeListener(YouTubePlayerListener listener) {
            return listeners.remove(listener);
        }

        /** Pauses. */
        @Override
        public void pause() {
            playing = false;
        }

        /** Cues a video: recorded, not played. */
        @Override
        public void cueVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            this.startSeconds = startSeconds;
            playing = false;
        }

        /** Loads a video and plays it. */
        @Override
        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            this.startSeconds = startSeconds;
            // playing turns true at once, and the listeners only ever get onReady, never the
            // state-change or progress callbacks the library's web player sends.
            playing = true;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        /** Plays. */
        @Override
        public void play() {
            playing = videoId != null;
        }
    }

    private final class Controls implements PlayerUIController {
        final LinearLayout bar;
        final TextView title;
        final TextView duration;
        final ImageView customAction;
        final ImageView fullScreenButton;
        final ImageView menuButton;
        final ImageView youTubeButton;

        Controls(Context context) {
            bar = new LinearLayout(context);
            title = new TextView(context);
            duration = new TextView(context);
            customAction = new ImageView(context);
            customAction.setVisibility(View.GONE);
            menuButton = new ImageView(context);
            youTubeButton = new ImageView(context);
            fullScreenButton = new ImageView(context);
            fullScreenButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFullScreen();
                }
            });
            bar.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            bar.addView(duration);
            bar.addView(customAction);
            bar.addView(menuButton);
            bar.addView(youTubeButton);
            bar.addView(fullScreenButton);
        }

        @Override
        public void showVideoTitle(boolean show) {
            title.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setVideoTitle(String videoTitle) {
            title.setText(videoTitle);
        }

        @Override
        public void showFullscreenButton(boolean show) {
            fullScreenButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        @Override
        public void showMenuButton(boolean show) {
            menuButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        @Override
        public void showDuration(boolean show) {
            duration.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        @Override
        public void showYouTubeButton(boolean show) {
            youTubeButton.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setCustomAction(Drawable icon, View.OnClickListener listener) {
            customAction.setImageDrawable(icon);
            customAction.setOnClickListener(listener);
            customAction.setVisibility(View.VISIBLE);
        }

        @Override
        public void showCustomAction(boolean show) {
            customAction.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
