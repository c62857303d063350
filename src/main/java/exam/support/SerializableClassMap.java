/*
 * Looks up a ResultState by class in an optional extras map, returning null when the map is unset
 * or lacks the class.
 */
package exam.support;

import java.io.Serializable;
import java.util.Map;

public class SerializableClassMap implements Serializable {

    public Map<Class<?>, Object> extras = null;
    public ResultState getExtra(final Class<?> clazz) {
        if (extras == null) {
            return null;
        }
        return (ResultState) extras.get(clazz);
    }

}
