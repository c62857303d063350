/*
 * Offers one shared empty registry; getEmptyRegistry always returns the same EMPTY instance.
 */
package exam.support;

/** Registry of message extensions; parsing here uses only the empty one. */
public class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }
}
