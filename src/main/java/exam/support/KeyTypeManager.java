/*
 * Base for handling one key type. Subclasses name its type URL and key material kind, parse keys
 * from bytes and validate them. The key class and primitive factories given at construction are
 * kept as public fields.
 */
package exam.support;

import java.security.GeneralSecurityException;

/** Handles the keys of one type: parses and checks them and names the factories that make primitives from them. */
public abstract class KeyTypeManager {
    public final Class keyClass;
    public final PrimitiveFactory[] factories;

    public KeyTypeManager(Class keyClass, PrimitiveFactory... factories) {
        this.keyClass = keyClass;
        // The varargs array is kept as passed; called with no factories it is an empty array, not
        // null.
        this.factories = factories;
    }

    public abstract String getTypeUrl();

    public abstract KeyMaterialType getKeyMaterialType();

    public abstract KeyProto parseKey(Bytes bytes) throws KeyParseException;

    public abstract void validateKey(KeyProto key) throws GeneralSecurityException;

    /**
     * Version 0 unless a subclass overrides.
     */
    public int getVersion() {
        return 0;
    }

    /** Managers that can make new keys return their key factory. */
    public KeyFactory getKeyFactory() {
        // Unless overridden this throws, so a caller asking a manager that cannot make keys gets
        // an exception rather than null.
        throw new UnsupportedOperationException("Creating new keys is not supported.");
    }
}
