/*
 * Holds a zero constant and hands out the libcore Memory class object.
 */
package exam.support;

import libcore.io.Memory;

public final class MemoryHolder {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
    Class<Memory> memoryClass = Memory.class;
  }

  public static Class getMemoryClass() {
    return Memory.class;
  }
}
