package exam.support;

import android.content.Context;

/** The value class behind CreationContext: four properties, compared by value. */
final class CreationContextValue extends CreationContext {
    private final Context context;
    private final TransportClock firstSource;
    private final TransportClock secondSource;
    private final String title;

    CreationContextValue(Context context, TransportClock firstSource, TransportClock secondSource, String title) {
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
    public TransportClock getFirstSource() {
        return firstSource;
    }

    @Override
    public TransportClock getSecondSource() {
        return secondSource;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CreationContext)) {
            return false;
        }
        CreationContext that = (CreationContext) o;
        return context.equals(that.getContext()) && firstSource.equals(that.getFirstSource())
                && secondSource.equals(that.getSecondSource()) && title.equals(that.getTitle());
    }

    @Override
    public int hashCode() {
        return ((((context.hashCode() * 1000003) ^ firstSource.hashCode()) * 1000003 ^ secondSource.hashCode()) * 1000003) ^ title.hashCode();
    }
}
