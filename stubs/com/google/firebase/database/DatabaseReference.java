// Stands in for firebase-database's DatabaseReference (not served): a path in the in-memory tree
// of FirebaseDatabase. Objects are stored as the database stores them: beans become maps of their
// properties (getters and public fields), numbers, strings, booleans, maps and lists stay.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                if (out.length() > 0) {
                    out.append('/');
                }
                out.append(part);
            }
        }
        return out.toString();
    }

    public DatabaseReference child(String pathString) {
        String sub = normalize(pathString);
        return new DatabaseReference(database, path.isEmpty() ? sub : sub.isEmpty() ? path : path + "/" + sub);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(database, path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "");
    }

    /**
     * The task is already complete when returned; the real one completes only once the server
     * confirms the write.
     */
    public Task<Void> setValue(Object value) {
        synchronized (database) {
            write(path, toTree(value));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Each key is a path relative to this reference; a null value removes that path. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        synchronized (database) {
            for (Map.Entry<String, Object> entry : update.entrySet()) {
                write(child(entry.getKey()).path, toTree(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** Reads the value at this path once and hands it to the listener on the main thread. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot;
        synchronized (database) {
            snapshot = new DataSnapshot(this, copy(read(path)));
        }
        // onCancelled is never called here; the real database calls it when the read is refused.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Object read(String at) {
        Object node = database.root;
        if (at.isEmpty()) {
            return node;
        }
        for (String part : at.split("/")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(part);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private void write(String at, Object value) {
        if (at.isEmpty()) {
            database.root.clear();
            // A non-map value written at the root is dropped, leaving the tree empty; the real
            // database can hold a plain value at its root.
            if (value instanceof Map) {
                database.root.putAll((Map<String, Object>) value);
            }
            return;
        }
        String[] parts = at.split("/");
        Map<String, Object> node = database.root;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = node.get(parts[i]);
            if (!(next instanceof Map)) {
                if (value == null) {
                    return;
                }
                next = new LinkedHashMap<String, Object>();
                node.put(parts[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (value == null) {
            node.remove(parts[parts.length - 1]);
        } else {
            node.put(parts[parts.length - 1], value);
        }
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out.isEmpty() ? null : out;
        }
        return value;
    }

    /** Converts a written value to the stored form. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // An enum is stored by toString(), so one that overrides it stores that text, where the
        // real mapper stores the constant's name().
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = toTree(e.getValue());
                if (v != null) {
                    out.put(String.valueOf(e.getKey()), v);
                }
            }
            return out;
        }
        // A collection stays a List in the tree, so reads and child paths such as items/0 find
        // nothing inside it; the real database keeps it as children keyed 0, 1, 2.
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                out.add(toTree(item));
            }
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Method m : value.getClass().getMethods()) {
            String name = m.getName();
            if (m.getParameterTypes().length != 0 || Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) {
                continue;
            }
            String property;
            if (name.startsWith("get") && name.length() > 3) {
                property = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2 && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                property = name.substring(2);
            } else {
                continue;
            }
            try {
                Object v = toTree(m.invoke(value));
                if (v != null) {
                    out.put(DataSnapshot.propertyName(property), v);
                }
            } catch (Exception e) {
                throw new DatabaseException("Failed to read property " + property + " of " + value.getClass().getName(), e);
            }
        }
        for (Field f : value.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !out.containsKey(f.getName())) {
                try {
                    Object v = toTree(f.get(value));
                    if (v != null) {
                        out.put(f.getName(), v);
                    }
                } catch (IllegalAccessException e) {
                    throw new DatabaseException("Failed to read field " + f.getName(), e);
                }
            }
        }
        return out;
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
