package exam.support;

/**
 * The script API "internal.platform": its getVersion function.
 */
public final class PlatformFactory extends ObjectValue implements FunctionHost {
    public PlatformFactory() {
        // The function is given this object and its own name.
        properties.put("getVersion", new GetVersionFunction(this, "getVersion"));
    }
}
