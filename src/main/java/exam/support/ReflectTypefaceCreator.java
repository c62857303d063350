/*
 * Builds a Typeface from one font family object by calling Typeface's
 * createFromFamiliesWithDefault through reflection.
 */
package exam.support;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectTypefaceCreator extends FontFamilyTypefaceCompat {

    @Override
    public Typeface createTypeface(Object fontFamily) {
        try {
            // The reflected method takes an array, so the family is wrapped in a one-element
            // array.
            Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, fontFamily);
            // A null receiver only works for a static method, and reflection failures are rethrown
            // unchecked.
            return (Typeface) createFromFamiliesWithDefaultMethod.invoke(
                    null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method getCreateFamiliesMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        // This throwaway array supplies the array class that the first parameter must match.
        Object familyArray = Array.newInstance(fontFamilyClass, 1);
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                familyArray.getClass(), String.class, int.class, int.class);
        method.setAccessible(true);
        return method;
    }
}
