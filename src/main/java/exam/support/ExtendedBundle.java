/*
 * Narrows the inherited set and clone to return ExtendedBundle, so callers can chain set calls
 * without casting.
 */
package exam.support;

public final class ExtendedBundle extends PrettyPrintable {
    @Override
    public ExtendedBundle set(String key, Object value) {
        return (ExtendedBundle) super.set(key, value);
    }

    @Override
    public ExtendedBundle clone() {
        return (ExtendedBundle) super.clone();
    }

    public Session getSession() {
        return null;
    }
}
