/*
 * Base of configuration objects typed by their own subclass. It declares a feature interface for
 * bit-flag settings and a helper that folds an enum's defaults into one int.
 */
package exam.support;

/** The settings readers and writers of one kind are made with. */
public abstract class MapperConfig<T extends MapperConfig<T>> {
    /** A setting kept as one bit of a flags value. */
    public interface Feature {
        boolean enabledByDefault();

        int getMask();
    }

    /** Format settings that set nothing. */
    public static final JsonFormat.Overrides DEFAULT_FORMAT = JsonFormat.Overrides.defaults();

    /** The flags of the features of {@code enumClass} that are on by default. */
    public static <F extends Enum<F> & Feature> int collectDefaults(Class<F> enumClass) {
        // Example with MapperFeature: both constants are on by default, with masks 1 and 2, so the
        // result is 3. An enum with no defaults gives 0.
        int flags = 0;
        for (F f : enumClass.getEnumConstants()) {
            if (f.enabledByDefault()) {
                flags |= f.getMask();
            }
        }
        return flags;
    }

    /**
     * Each concrete configuration supplies its own TypeBuilder.
     */
    public abstract TypeBuilder getTypeFactory();
}
