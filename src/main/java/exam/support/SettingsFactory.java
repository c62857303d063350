package exam.support;

import com.google.common.base.Preconditions;

/**
 * Dependency-injection provider; one shared factory instance, but each get builds a new provider.
 */
public final class SettingsFactory implements Provider2<TokenProvider>
{

    public static SettingsFactory create() {
        return InstanceHolder.getInstance();
    }

    public static TokenProvider provideSettings() {
        // Fails fast with this message if the module yields null.
        return Preconditions.checkNotNull(TokenProviderModule.create(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TokenProvider get() {
        return provideSettings();
    }

    /**
     * Holder class defers creating the instance until first use.
     */
    public static final class InstanceHolder
    {

        public static final SettingsFactory instance = new SettingsFactory();

        public static SettingsFactory getInstance() {
            return instance;
        }
    }

}
