/*
 * Wraps an array of elements, with equality decided element by element through Arrays.equals and
 * the hash cached after first use.
 */
package exam.support;

import java.util.Arrays;

public final class ItemArray {

  public final Element[] items;
  public int cachedHash;
  public final int size;

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other != null && ItemArray.class == other.getClass()) {
        ItemArray that = (ItemArray) other;
        return Arrays.equals(this.items, that.items);
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed, so a computed hash that is itself zero is recomputed on every
    // call.
    if (this.cachedHash == 0) {
      this.cachedHash = 527 + Arrays.hashCode(this.items);
    }
    return this.cachedHash;
  }

  public ItemArray(Element... items) {
    this.items = items;
    this.size = items.length;
  }
}
