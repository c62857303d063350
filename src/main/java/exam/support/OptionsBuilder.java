/*
 * Copies four settings from an Options object into final fields; DEFAULT comes from a fresh
 * Options via toBuilder.
 */
package exam.support;

public class OptionsBuilder {
    public final boolean primary;
    public final boolean secondary;
    public final int limit;
    public final boolean active;

    /**
     * Field names don't match their sources: primary comes from isStrict, secondary from
     * isEnabled, limit from getPriority and active from isSorted.
     */
    public OptionsBuilder(Options options) {
        primary = options.isStrict();
        secondary = options.isEnabled();
        limit = options.getPriority();
        active = options.isSorted();
    }

    public static OptionsBuilder DEFAULT = builder().toBuilder();

    public static Options builder() {
        return new Options();
    }
}
