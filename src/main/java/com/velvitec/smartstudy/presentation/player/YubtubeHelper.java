package com.velvitec.smartstudy.presentation.player;

import android.content.Context;
import android.os.AsyncTask;

import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.server.rf.RfApi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * YouTube link helpers (video id, thumbnail) and the view-count reports of feed posts and subject
 * videos.
 */
public class YubtubeHelper {

    /**
     * Group 1 is exactly 11 id characters after youtu.be/, watch?v= (v anywhere in the query),
     * embed/, v/ or shorts/; for example "youtube.com/watch?list=x&v=abcdefghijk" gives
     * "abcdefghijk".
     */
    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/))([A-Za-z0-9_-]{11})");

    public Context context;

    public YubtubeHelper(Context context) {
        this.context = context;
    }

    /**
     * The 11-character id of a youtube.com or youtu.be link; a bare id or any other text is
     * returned as it is.
     */
    public static String getYoutubeVideoIdFromUrl(String url) {
        // Null gives an empty string rather than throwing.
        if (url == null) {
            return "";
        }
        Matcher matcher = VIDEO_ID.matcher(url);
        // find() is used, not matches(), so any scheme, host prefix or trailing parameters around
        // the link are accepted.
        return matcher.find() ? matcher.group(1) : url;
    }

    public String extractVideoIdFromUrl(String url) {
        return getYoutubeVideoIdFromUrl(url);
    }

    public static String getYoutubeThumbnailUrlFromVideoUrl(String videoUrl) {
        // Text that is not a YouTube link goes into the thumbnail URL unchanged, as the id.
        return "https://img.youtube.com/vi/" + getYoutubeVideoIdFromUrl(videoUrl) + "/0.jpg";
    }

    /**
     * Reports one view of a feed post (api/feed/viewcounts).
     */
    public static class ViewCount extends AsyncTask<Void, Void, Void> {
        private String header, feedId;

        public ViewCount(String header, String feedId) {
            this.header = header;
            this.feedId = feedId;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // A failure is only logged, and the view is not sent again.
                ApiClient.getClient().create(RfApi.class).rfViewCount(header, feedId).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reports one view of a subject video (api/video/viewcount); viewCount is the count shown
     * before this view.
     */
    public static class SubjectVideoViewCount extends AsyncTask<Void, Void, Void> {
        private String header, videoId;
        private int viewCount;

        public SubjectVideoViewCount(String header, String videoId, int viewCount) {
            this.header = header;
            this.videoId = videoId;
            this.viewCount = viewCount;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                ApiClient.getClient().create(RfApi.class).rfVideoViewCount(header, videoId).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
