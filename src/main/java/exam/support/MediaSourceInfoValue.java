package exam.support;

import android.content.Context;

/** The value class behind MediaSourceInfo: four properties, compared by value. */
final class MediaSourceInfoValue extends MediaSourceInfo {
    private final Context context;
    private final TokenProvider firstSource;
    private final TokenProvider secondSource;
    private final String title;

    MediaSourceInfoValue(Context context, TokenProvider firstSource, TokenProvider secondSource, String title) {
        // All four properties are required, so equals and hashCode use them without null checks.
        if (context == null || firstSource == null || secondSource == null || title == null) {
            throw new NullPointerException("Null property");
        }
        this.context = context;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.title = title;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public TokenProvider getFirstSource() {
        return firstSource;
    }

    @Override
    public TokenProvider getSecondSource() {
        return secondSource;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        // Compares against any MediaSourceInfo through its getters, so another implementation with
        // equal values is equal.
        if (!(o instanceof MediaSourceInfo)) {
            return false;
        }
        MediaSourceInfo that = (MediaSourceInfo) o;
        return context.equals(that.getContext()) && firstSource.equals(that.getFirstSource())
                && secondSource.equals(that.getSecondSource()) && title.equals(that.getTitle());
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next hash, wrapping on overflow. It uses
        // the same properties as equals, so the two must change together.
        return ((((context.hashCode() * 1000003) ^ firstSource.hashCode()) * 1000003 ^ secondSource.hashCode()) * 1000003) ^ title.hashCode();
    }
}
