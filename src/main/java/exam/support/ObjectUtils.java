/*
 * Static helpers: a deep copy through Java serialization, a lookup of the google_app_id string
 * resource, and a lookup that maps a key to the value at the same index in a parallel array.
 */
package exam.support;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 公共工具类
 */
public final class ObjectUtils {

  /**
   * 深拷贝
   */
  public static Object deepCopy(Object object) {
    // A null object gives null, and so does any write, read or close failure, including a graph
    // that is not Serializable, because NotSerializableException is an IOException.
    if (object != null) {
      try {
        ObjectOutputStream objectOutputStream = null;
        ObjectInputStream ois = null;
        try {
          ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
          objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
          objectOutputStream.writeObject(object);
          objectOutputStream.flush();
          ois = new ObjectInputStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));

          return ois.readObject();
        } finally {
          if (objectOutputStream != null) {
            objectOutputStream.close();
          }
          if (ois != null) {
            ois.close();
          }
        }
      } catch (IOException | ClassNotFoundException ioException) {
        // 拷贝或关闭失败时返回 null
      }
    }
    return null;
  }

  public static String getGoogleAppId(final Context context, final String packageName, final String str) {
    Preconditions2.checkNotNull(context);
    // A null or empty str makes the lookup use the package name resolved from context instead.
    return ResourceLookup.getString("google_app_id", context.getResources(),
            TextUtils.isEmpty(str) ? ResourceLookup.resolvePackageName(context) : str);
  }

  public static String findMappedValue(String key, String[] propertyName, String[] columnName) {
    Preconditions2.checkNotNull(propertyName);
    Preconditions2.checkNotNull(columnName);
    final int len = Math.min(propertyName.length, columnName.length);
    for (int i = 0; i < len; ++i) {
      // A null key matches a null entry; only the first min(length) pairs are checked and the
      // first match wins. Example: key "b", names {"a","b"}, columns {"x"} gives len 1, no match,
      // so null.
      if (key == null && propertyName[i] == null || (key != null && key.equals(propertyName[i]))) {
        return columnName[i];
      }
    }
    return null;
  }
}
