/*
 * Pairs a reflected method with its resolved JavaType. The name and declaring class are read from
 * the method on each call, not stored.
 */
package exam.support;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A method of a class as the serializers use it: its declared type and its value on an object. */
public class AnnotatedMethodItem {
    public final Method method;
    public final JavaType type;

    public AnnotatedMethodItem(Method method, JavaType type) {
        this.method = method;
        this.type = type;
    }

    public JavaType getType() {
        return type;
    }

    /** Calls the method on {@code target}. */
    public Object getValue(Object target) throws IllegalAccessException, InvocationTargetException {
        // Invokes with no arguments, so only methods without parameters can be called this way. An
        // exception thrown inside the method arrives wrapped in an InvocationTargetException.
        return method.invoke(target);
    }

    public String getName() {
        return method.getName();
    }

    public Class<?> getDeclaringClass() {
        return method.getDeclaringClass();
    }
}
