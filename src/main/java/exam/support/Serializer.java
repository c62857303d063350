/*
 * Converts a value of type T to a byte array, and the conversion may fail with IOException.
 */
package exam.support;

import java.io.IOException;

public interface Serializer<T> {
  byte[] serialize(T value) throws IOException;
}
