package exam.support;

import android.content.Context;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the value class with equals, hashCode and toString.
 */
@AutoValue
public abstract class MediaSourceInfo {
    public abstract Context getContext();

    public abstract TokenProvider getFirstSource();

    public abstract TokenProvider getSecondSource();

    public abstract String getTitle();

    public static MediaSourceInfo create(Context context, TokenProvider startSourceProvider, TokenProvider stopSourceProvider, String sleepTimerTitle) {
        // Arguments map by position: start source to first, stop source to second, title to title.
        return new MediaSourceInfoValue(context, startSourceProvider, stopSourceProvider, sleepTimerTitle);
    }
}
