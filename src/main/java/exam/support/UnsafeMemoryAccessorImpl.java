/*
 * MemoryAccessor over sun.misc.Unsafe. It stores floats and doubles as their raw bit patterns
 * through the int and long accessors. Boolean and byte access goes to MemoryUtil's aligned or
 * unaligned variants, as MemoryUtil.IS_ALIGNED selects.
 */
package exam.support;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessorImpl extends MemoryAccessor {

  public UnsafeMemoryAccessorImpl(Unsafe unsafe) {
    super(unsafe);
  }

  @Override
  public final double getDouble(Object target, long offset) {
    // Reinterprets the stored long's bits rather than converting them numerically, so getDouble
    // returns exactly the bits that were stored.
    return Double.longBitsToDouble(getLong(target, offset));
  }

  @Override
  public final float getFloat(Object target, long offset) {
    return Float.intBitsToFloat(getInt(target, offset));
  }

  @Override
  public final void putDouble(Object target, long offset, double value) {
    // doubleToLongBits folds every NaN into one canonical bit pattern, so NaN payloads are not
    // kept.
    putLong(target, offset, Double.doubleToLongBits(value));
  }

  @Override
  public final void putFloat(Object target, long offset, float value) {
    putInt(target, offset, Float.floatToIntBits(value));
  }

  @Override
  public final boolean getBoolean(Object target, long offset) {
    return MemoryUtil.IS_ALIGNED ? MemoryUtil.getBooleanAligned(target, offset) :
        MemoryUtil.getBooleanUnaligned(target, offset);
  }

  @Override
  public final void putBoolean(Object target, long offset, boolean value) {
    if (MemoryUtil.IS_ALIGNED) {
      MemoryUtil.putBooleanAligned(target, offset, value);
    } else {
      MemoryUtil.putBooleanUnaligned(target, offset, value);
    }
  }

  @Override
  public final void putByte(Object target, long offset, byte value) {
    // Only booleans and bytes branch on alignment, and the other accessors here are plain bit
    // conversions.
    if (MemoryUtil.IS_ALIGNED) {
      MemoryUtil.putByteAligned(target, offset, value);
    } else {
      MemoryUtil.putByteUnaligned(target, offset, value);
    }
  }
}
