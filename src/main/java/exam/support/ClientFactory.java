package exam.support;

import android.content.Context;

public final class ClientFactory implements Provider2<ClientConfig> {
    public final Provider2<Context> contextProvider;
    public final Provider2<String> nameProvider;
    public final Provider2<Integer> sizeProvider;

    public ClientFactory(Provider2<Context> contextProvider, Provider2<String> nameProvider, Provider2<Integer> sizeProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public ClientConfig get() {
        // A fresh config is built on every get() call; nothing is cached. A null size value would
        // fail when unboxed.
        return newInstance(this.contextProvider.get(), this.nameProvider.get(), this.sizeProvider.get().intValue());
    }

    public static ClientFactory create(Provider2<Context> contextProvider, Provider2<String> nameProvider, Provider2<Integer> sizeProvider) {
        return new ClientFactory(contextProvider, nameProvider, sizeProvider);
    }

    /**
     * The integer passed in from the size provider becomes the config's attempt limit.
     */
    public static ClientConfig newInstance(Context context, String projectId, int attemptLimit) {
        return new ClientConfig(context, projectId, attemptLimit);
    }
}
