package com.velvitec.smartstudy.presentation.player;

import com.velvitec.smartstudy.utility.Urls;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.Single;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * YouTube Data API v3 lookups. The API key is the setting "smartstudy.youtube.apikey" (system
 * property); it is empty when not set, and the API then refuses the calls.
 */
public class YouTubeDataEndpoint {

    public static final String YOUTUBE_DATA_API_KEY = System.getProperty("smartstudy.youtube.apikey", "");

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Emits the title of the video, or fails when the video or the answer is not there.
     */
    public static Single<String> getVideoTitleFromYouTubeDataAPIs(final String videoId) {
        // execute() blocks, so subscribe on a background scheduler; on the Android main thread the
        // network call throws.
        return Single.create(emitter -> {
            Request request = new Request.Builder()
                    .url(Urls.of("https://www.googleapis.com/youtube/v3/videos") + "?part=snippet&id=" + videoId + "&key=" + YOUTUBE_DATA_API_KEY)
                    .build();
            try (Response response = CLIENT.newCall(request).execute()) {
                // An unknown id gives an empty items array, so getJSONObject(0) throws and the
                // Single fails.
                JSONArray items = new JSONObject(response.body().string()).getJSONArray("items");
                emitter.onSuccess(items.getJSONObject(0).getJSONObject("snippet").getString("title"));
            } catch (Exception e) {
                // tryOnError drops the error when the subscriber has already disposed, instead of
                // passing it to the global RxJava error handler.
                emitter.tryOnError(e);
            }
        });
    }
}
