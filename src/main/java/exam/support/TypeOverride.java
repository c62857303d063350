/*
 * Carries per-type format settings that take precedence over annotations; format may be null, and
 * getFormat returns it as is.
 */
package exam.support;

/** Settings given for one type that override the ones read from its annotations. */
public class TypeOverride {
    public JsonFormat.Overrides format;

    /** The format given for the type, or null. */
    public JsonFormat.Overrides getFormat() {
        return format;
    }
}
