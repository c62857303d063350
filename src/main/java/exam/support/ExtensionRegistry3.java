package exam.support;

/** Registry of message extensions; parsing here uses only the empty one. */
public class ExtensionRegistry3 {
    public static final ExtensionRegistry3 EMPTY = new ExtensionRegistry3();

    public static ExtensionRegistry3 getEmptyRegistry() {
        return EMPTY;
    }
}
