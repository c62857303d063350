/*
 * Keeps one process-wide cache of Schema objects keyed by message class, creating each through
 * MessageSchemaFactory on first request.
 */
package exam.support;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final SchemaFactory schemaFactory;
    public final ConcurrentMap schemaCache = new ConcurrentHashMap();

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    public SchemaRegistry() {
        this.schemaFactory = new MessageSchemaFactory();
    }

    public final Schema schemaFor(Class messageType) {
        InternalUtil.checkNotNull(messageType, "messageType");
        Schema retVal = (Schema) this.schemaCache.get(messageType);
        if (retVal == null) {
            retVal = this.schemaFactory.createSchema(messageType);
            InternalUtil.checkNotNull(messageType, "messageType");
            InternalUtil.checkNotNull(retVal, "schema");
            // Two threads may both build a schema in a race, but putIfAbsent keeps the first
            // stored one and both callers return it, so each class maps to one schema.
            Schema previous =  (Schema) this.schemaCache.putIfAbsent(messageType, retVal);
            if (previous != null) {
                return previous;
            }
        }
        return retVal;
    }
}
