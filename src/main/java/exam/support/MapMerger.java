/*
 * Combines ProtectedLinkedMap instances passed as plain Objects. mergeMaps returns the target
 * itself when the other map is empty. Otherwise it copies an immutable target first and then adds
 * the other map's entries, so the result may be a new instance and an immutable target is never
 * changed.
 */
package exam.support;

import java.util.Iterator;
import java.util.Map;

public final class MapMerger {
    public static final int reduceEntries(int index, Object fieldsHandle, Object valueDefault) {
        ProtectedLinkedMap list = (ProtectedLinkedMap) fieldsHandle;
        LiteValue defaultValue = (LiteValue) valueDefault;
        if (!list.isEmpty()) {
            Iterator iterator = list.entrySet().iterator();
            // Entries are not supported here; the first one fails.
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
        // An empty map reduces to 0.
        return 0;
    }

    public static final Object mergeMaps(Object target, Object mapEntry) {
        ProtectedLinkedMap list = (ProtectedLinkedMap) target;
        ProtectedLinkedMap otherList = (ProtectedLinkedMap) mapEntry;
        if (!otherList.isEmpty()) {
            if (!list.isMutable()) {
                list = list.mutableCopy();
            }
            list.putAllFrom(otherList);
        }
        return list;
    }
}
