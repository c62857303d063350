/*
 * Holds one event store's context, database name and version. A static version field is shared by
 * all instances and is independent of each instance's own version.
 */
package exam.support;

import android.content.Context;

/** Where the event store lives: its context, database name and schema version. */
public final class SchemaManager {
    /** The schema version TransportUtils hands out. */
    public static int schemaVersion;

    public final Context context;
    public final String name;
    public final int version;

    public SchemaManager(Context context, String name, int version) {
        this.context = context;
        this.name = name;
        this.version = version;
    }
}
