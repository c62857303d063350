// Stands in for firebase-database's DataSnapshot (not served): the value read at one path of the
// in-memory tree.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    static String propertyName(String name) {
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null;
    }

    /** The stored value: a String, Boolean, Long, Double, Map or List, or null. */
    public Object getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public DataSnapshot child(String path) {
        Object node = value;
        for (String part : DatabaseReference.normalize(path).split("/")) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(part) : null;
        }
        return new DataSnapshot(ref.child(path), node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return getChildrenCount() > 0;
    }

    /**
     * A List value reports no children here, and child and getChildren find none of its items; the
     * real snapshot holds a list as children keyed 0, 1, 2 and counts, iterates and reads them.
     */
    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object key : ((Map<?, ?>) value).keySet()) {
                children.add(child((String) key));
            }
        }
        return children;
    }

    /** The value as the given class: plain values are converted, beans filled through setters and public fields. */
    public <T> T getValue(Class<T> type) {
        return type.cast(convert(value, type));
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object v, Class<?> type) {
        if (v == null) {
            return null;
        }
        if (type == Object.class || type.isInstance(v) && !(v instanceof Map && !Map.class.isAssignableFrom(type))) {
            return v;
        }
        // Any value is turned into text here, where the real mapper throws a DatabaseException
        // when a non-string value is read as String.
        if (type == String.class) {
            return String.valueOf(v);
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            // Narrowing is unchecked: a stored 3000000000 read as int gives -1294967296, where the
            // real mapper throws for values outside int range.
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == short.class || type == Short.class) return n.shortValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            return v instanceof Boolean ? v : Boolean.valueOf(String.valueOf(v));
        }
        if (!(v instanceof Map)) {
            throw new DatabaseException("Can't convert " + v.getClass().getName() + " to " + type.getName());
        }
        try {
            Object bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                boolean set = false;
                for (Method m : type.getMethods()) {
                    if (m.getName().startsWith("set") && m.getParameterTypes().length == 1
                            && propertyName(m.getName().substring(3)).equals(e.getKey())) {
                        m.invoke(bean, convert(e.getValue(), m.getParameterTypes()[0]));
                        set = true;
                        break;
                    }
                }
                if (!set) {
                    for (Field f : type.getFields()) {
                        if (f.getName().equals(e.getKey()) && !Modifier.isStatic(f.getModifiers())) {
                            f.set(bean, convert(e.getValue(), f.getType()));
                        }
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't convert to " + type.getName(), e);
        }
    }
}
