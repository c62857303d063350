/*
 * Provides SchemaManager instances by pulling the context, database name and schema version from
 * three providers. get() asks all three providers on every call, in argument order, and hands the
 * values to newInstance.
 */
package exam.support;

import android.content.Context;

public final class SchemaManagerFactory implements Provider2<SchemaManager> {
    public final Provider2<Context> contextProvider;
    public final Provider2<String> dbNameProvider;
    public final Provider2<Integer> schemaVersionProvider;

    public SchemaManagerFactory(Provider2<Context> contextProvider, Provider2<String> dbNameProvider, Provider2<Integer> schemaVersionProvider) {
        this.contextProvider = contextProvider;
        this.dbNameProvider = dbNameProvider;
        this.schemaVersionProvider = schemaVersionProvider;
    }

    @Override
    public SchemaManager get() {
        // A fresh manager is built on every get() call; nothing is cached. A null schema version would
        // fail when unboxed.
        return newInstance(this.contextProvider.get(), this.dbNameProvider.get(), this.schemaVersionProvider.get().intValue());
    }

    public static SchemaManagerFactory create(Provider2<Context> contextProvider, Provider2<String> dbNameProvider, Provider2<Integer> schemaVersionProvider) {
        // create() only stores the providers without calling them, so nothing is resolved until
        // get().
        return new SchemaManagerFactory(contextProvider, dbNameProvider, schemaVersionProvider);
    }

    /**
     * The integer passed in from the schema version provider becomes the manager's schema version.
     */
    public static SchemaManager newInstance(Context context, String dbName, int schemaVersion) {
        return new SchemaManager(context, dbName, schemaVersion);
    }
}
