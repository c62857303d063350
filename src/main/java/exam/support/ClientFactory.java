package exam.support;

import android.content.Context;

public final class ClientFactory implements Provider2<ClientConfig> {
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<String> nameProvider;
    public final DependencyProvider<Integer> sizeProvider;

    public ClientFactory(DependencyProvider<Context> contextProvider, DependencyProvider<String> nameProvider, DependencyProvider<Integer> sizeProvider) {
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

    public static ClientFactory create(DependencyProvider<Context> contextProvider, DependencyProvider<String> nameProvider, DependencyProvider<Integer> sizeProvider) {
        return new ClientFactory(contextProvider, nameProvider, sizeProvider);
    }

    /**
     * The integer passed in from the size provider becomes the config's attempt limit.
     */
    public static ClientConfig newInstance(Context context, String projectId, int attemptLimit) {
        return new ClientConfig(context, projectId, attemptLimit);
    }
}
