/*
 * Provides the event TransportClock from TimeModule. One shared factory sits in a holder class.
 * create returns that shared factory. get and the static eventClock both ask TimeModule again on
 * every call and reject a null answer, so the factory keeps no clock of its own.
 */
package exam.support;

import com.google.common.base.Preconditions;

/**
 * Dependency-injection provider; one shared factory instance, but each get builds a new provider.
 */
public final class EventClockFactory implements Provider2<TransportClock>
{

    public static EventClockFactory create() {
        return InstanceHolder.getInstance();
    }

    public static TransportClock eventClock() {
        // Fails fast with this message if the module yields null.
        return Preconditions.checkNotNull(TimeModule.eventClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TransportClock get() {
        return eventClock();
    }

    /**
     * Holder class defers creating the instance until first use.
     */
    public static final class InstanceHolder
    {

        public static final EventClockFactory instance = new EventClockFactory();

        public static EventClockFactory getInstance() {
            return instance;
        }
    }

}
