package exam.support;

import android.content.Context;

public final class SchemaManagerFactory implements Provider2<SchemaManager> {
    public final Provider2<Context> contextProvider;
    public final Provider2<String> nameProvider;
    public final Provider2<Integer> sizeProvider;

    public SchemaManagerFactory(Provider2<Context> contextProvider, Provider2<String> nameProvider, Provider2<Integer> sizeProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public SchemaManager get() {
        // A fresh config is built on every get() call; nothing is cached. A null size value would
        // fail when unboxed.
        return newInstance(this.contextProvider.get(), this.nameProvider.get(), this.sizeProvider.get().intValue());
    }

    public static SchemaManagerFactory create(Provider2<Context> contextProvider, Provider2<String> nameProvider, Provider2<Integer> sizeProvider) {
        return new SchemaManagerFactory(contextProvider, nameProvider, sizeProvider);
    }

    /**
     * The integer passed in from the size provider becomes the config's attempt limit.
     */
    public static SchemaManager newInstance(Context context, String projectId, int attemptLimit) {
        return new SchemaManager(context, projectId, attemptLimit);
    }
}
