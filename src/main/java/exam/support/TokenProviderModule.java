package exam.support;

/** Provides the wall clock events are stamped with. */
public final class TokenProviderModule {
    public static TokenProvider create() {
        // Wall time, so stamps follow the device clock and can go backwards when it is set.
        return System::currentTimeMillis;
    }
}
