package exam.support;

import android.content.Context;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the value class with equals, hashCode and toString.
 */
@AutoValue
public abstract class CreationContext {
    public abstract Context getContext();

    public abstract TransportClock getFirstSource();

    public abstract TransportClock getSecondSource();

    public abstract String getTitle();

    public static CreationContext create(Context context, TransportClock startSourceProvider, TransportClock stopSourceProvider, String sleepTimerTitle) {
        // Arguments map by position: start source to first, stop source to second, title to title.
        return new CreationContextValue(context, startSourceProvider, stopSourceProvider, sleepTimerTitle);
    }
}
