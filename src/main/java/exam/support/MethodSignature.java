/*
 * Keys a method or constructor by its name and exact parameter classes. A constructor always gets
 * the empty name, and comparison is by name plus parameter class identity.
 */
package exam.support;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Identifies a method or constructor by its name and parameter types, for use as a map key.
 */
public final class MethodSignature
{
    public final static Class<?>[] NO_ARGS = new Class<?>[0];
    public final String name;
    public final Class<?>[] parameterTypes;

    public MethodSignature(Method m) {
        this(m.getName(), m.getParameterTypes());
    }

    public MethodSignature(Constructor<?> ctor) {
        this("", ctor.getParameterTypes());
    }
    
    public MethodSignature(String name, Class<?>[] parameterTypes)
    {
    	this.name = name;
    	// A null array becomes the shared empty array, so hashCode, equals and toString never see
    	// null.
    	this.parameterTypes = (parameterTypes == null) ? NO_ARGS : parameterTypes;
    }

    @Override
    public int hashCode() {
        // name plus argument count is enough for hashing
        return name.hashCode() + parameterTypes.length;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        if (o.getClass() != MethodSignature.class) return false;
        
        MethodSignature other = (MethodSignature)o;
        if (!name.equals(other.name)) return false;
        Class<?>[] otherTypes = other.parameterTypes;
        int len = parameterTypes.length;
        if (otherTypes.length != len) return false;
        for (int i = 0; i < len; ++i) {
            // This is a reference comparison, so int.class and Integer.class never match.
            if (otherTypes[i] != parameterTypes[i]) return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the count, for example foo(2-args), not the types.
        return name +"("+parameterTypes.length+"-args)";
    }
}
