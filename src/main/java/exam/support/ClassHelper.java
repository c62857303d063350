package exam.support;

/** Small helpers on classes. */
public final class ClassHelper {
    private ClassHelper() {
    }

    /** The name of the package of {@code cls}, or null when it has none. */
    public static String getPackageName(Class<?> cls) {
        // getPackage can return null, for example for primitive and array classes.
        Package pkg = cls.getPackage();
        return (pkg == null) ? null : pkg.getName();
    }
}
