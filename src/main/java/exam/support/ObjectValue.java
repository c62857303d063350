/*
 * Script object with an initially empty, mutable property map; it reads as the string [object
 * Object] and the number NaN.
 */
package exam.support;

import java.util.HashMap;
import java.util.Map;

/**
 * A script object: named properties.
 */
public class ObjectValue implements Message2 {
    public final Map<String, Message2> properties = new HashMap<>();

    @Override
    public String stringValue() {
        return "[object Object]";
    }

    @Override
    public Double numberValue() {
        return Double.NaN;
    }
}
