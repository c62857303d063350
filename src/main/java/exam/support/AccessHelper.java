package exam.support;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

/** Makes members reachable by reflection. */
public final class AccessHelper {
    /** Forces access when asked to, or when the member or its class isn't public. */
    public static void makeAccessible(Member member, boolean force) {
        AccessibleObject object = (AccessibleObject) member;
        if (force || !Modifier.isPublic(member.getModifiers())
                || !Modifier.isPublic(member.getDeclaringClass().getModifiers())) {
            object.setAccessible(true);
        }
    }
}
