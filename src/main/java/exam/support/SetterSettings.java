package exam.support;

/** Settings of a setter or creator parameter. */
public final class SetterSettings {
    /**
     * Abstract with no members, so only subclasses can be made.
     */
    public abstract static class Info {
    }
}
