/*
 * Abstract read-only Map base whose static factories and Builder pick a result by entry count:
 * none gives emptyMap, one gives singletonMap, and more give RegularImmutableMap. Subclasses
 * supply get, isPartialView and createEntrySet. The base builds keySet, values and entrySet on
 * first call and caches them in transient fields. clear, put, putAll and remove always throw
 * UnsupportedOperationException. The builder and enum paths pass every entry through
 * Checks.checkEntry.
 */
package exam.support;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

/**
 * A basic immutable map implementation. You can create immutable map instances using the static
 * factory methods in this class, or using the {@link Builder} class.
 */
@SuppressWarnings("serial")
public abstract class ImmutableMap<K, V> implements Map<K, V>, Serializable {

  /**
   * Returns an immutable map containing the same entries as {@code map}. An {@code ImmutableMap}
   * that is not a partial view is returned without copying.
   */
  @SuppressWarnings("unchecked")
  public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
    // An ImmutableMap that is not a partial view is returned as is; a partial view falls through
    // and is copied like any other map.
    if ((map instanceof ImmutableMap)) {
      ImmutableMap<K, V> nonVirtualMap = (ImmutableMap) map;
      if (!nonVirtualMap.isPartialView()) {
        return nonVirtualMap;
      }
    } else if ((map instanceof EnumMap)) {
      // EnumMap input takes the enum path, which copies it into a new EnumMap and checks each
      // entry of the copy.
      return copyOfEnumMap(map);
    }
 

    // Snapshotting the entry set into an array fixes the count used below; the zero-length array
    // lets toArray allocate one of the right size.
    Map.Entry<K, V>[] entries = (Map.Entry[]) map.entrySet().toArray(EMPTY_ENTRY_ARRAY);
    // For example, a one-entry HashMap becomes a singletonMap and never reaches
    // RegularImmutableMap; only two or more entries get there.
    switch (entries.length) {
      case 0:
        return emptyMap();
      case 1:
        Map.Entry<K, V> onlyEntry = entries[0];
        return singletonMap(onlyEntry.getKey(), onlyEntry.getValue());
    }
    return new RegularImmutableMap<>(entries);
  }

  public static final Entry<?, ?>[] EMPTY_ENTRY_ARRAY = new Entry[0];

  /**
   * Lazily filled caches behind entrySet, values and keySet; being transient they are not
   * serialized, and they start null again after deserialization.
   */
  public transient ImmutableSet<Map.Entry<K, V>> entrySetCache;
  public transient CollectionView<V> valuesCache;
  public transient ImmutableSet<K> keySetCache;

  public static <K, V> ImmutableEntries.KeyValueEntry<K, V> entryOf(K key, V value) {
    Checks.checkEntry(key, value);
    return new ImmutableEntries.KeyValueEntry<>(key, value);
  }

  /**
   * The checks run on the new EnumMap copy, and only that copy is wrapped, never the caller's map.
   */
  public static <K extends Enum<K>, V> ImmutableMap<K, V> copyOfEnum(Map<K, ? extends V> original) {
    EnumMap<K, V> copy = new EnumMap<>(original);
    for (Map.Entry<K, V> entry : copy.entrySet()) {
      Checks.checkEntry(entry.getKey(), entry.getValue());
    }
    return ImmutableEnumMap.asImmutable(copy);
  }

  /** Returns an immutable map containing a single entry. */
  public static <K, V> ImmutableMap<K, V> singletonMap(K key, V value) {
    return EmptyImmutableMap.of(key, value);
  }

  public static <K, V> Builder<K, V> builder() {
    return new Builder<>();
  }

  /**
   * When safe is false the message names both entries, e.g. "Multiple entries with same key: "
   * followed by each entry's toString.
   */
  public static void checkNoConflict(
      boolean safe, String conflictDescription, Map.Entry<?, ?> entry1, Map.Entry<?, ?> entry2) {
    if (!safe) {
      throw new IllegalArgumentException(
          "Multiple entries with same " + conflictDescription + ": " + entry1 + " and " + entry2);
    }
  }

  public static <K, V> ImmutableMap<K, V> copyOfEnumMap(Map<? extends K, ? extends V> original) {
    return copyOfEnum((EnumMap) original);
  }

  /** Returns an empty immutable map. */
  public static <K, V> ImmutableMap<K, V> emptyMap() {
    return EmptyImmutableMap.of();
  }

  public abstract boolean isPartialView();

  public abstract ImmutableSet<Map.Entry<K, V>> createEntrySet();

  @Deprecated
  @Override public final void clear() {
    throw new UnsupportedOperationException();
  }

  /**
   * A key counts as present only when get returns non-null.
   */
  @Override public boolean containsKey(Object key) {
    return get(key) != null;
  }

  @Override public boolean containsValue(Object value) {
    return values().contains(value);
  }

  @Override public abstract V get(Object key);

  @Override public boolean isEmpty() {
    return size() == 0;
  }

  @Deprecated
  @Override public final V put(K k, V v) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override public final void putAll(Map<? extends K, ? extends V> map) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override public final V remove(Object o) {
    throw new UnsupportedOperationException();
  }

  /**
   * Reads the cache once into a local, and builds and stores a MapKeySet only while it is null, so
   * later calls return the same set.
   */
  @Override public ImmutableSet<K> keySet() {
    ImmutableSet<K> result = this.keySetCache;
    return (result == null) ? this.keySetCache = createKeySet() : result;
  }

  public ImmutableSet<K> createKeySet() {
    return new MapKeySet<>(this);
  }

  @Override public CollectionView<V> values() {
    CollectionView<V> result = this.valuesCache;
    return (result == null) ? this.valuesCache = new MapValuesCollection<>(this) : result;
  }

  @Override
  public ImmutableSet<Map.Entry<K, V>> entrySet() {
    ImmutableSet<Map.Entry<K, V>> result = this.entrySetCache;
    return (result == null) ? this.entrySetCache = createEntrySet() : result;
  }

  public String toString() {
    return MapSupport.toStringImpl(this);
  }

  @Override
  public boolean equals(Object o) {
    return MapSupport.equalsImpl(this,o);
  } 

  /**
   * Hashing goes through entrySet, which also fills entrySetCache on first use.
   */
  @Override
  public int hashCode() {
    return entrySet().hashCode();
  }

  /**
   * A builder for creating immutable map instances. Example: <pre>   {@code
   *
   *   static final ImmutableMap<String, Integer> WORD_TO_INT =
   *       new ImmutableMap.Builder<String, Integer>()
   *           .put("one", 1)
   *           .put("two", 2)
   *           .put("three", 3)
   *           .build();
   * }</pre>
   *
   * <p>Prefer the {@link #copyOf(Map)} method for map copies.
   */
  public static class Builder<K, V> {
    /**
     * The backing array may be longer than size; only the first size slots hold entries.
     */
    public ImmutableEntries.KeyValueEntry<K, V>[] entries;
    public int size;

    public Builder() {
      this(4);
    }

    /**
     * The array is passed along with size because its length can exceed the number of entries
     * actually put.
     */
    public ImmutableMap<K, V> build() {
      switch (size) {
        case 0:
          return ImmutableMap.emptyMap();
        case 1:
          return ImmutableMap.singletonMap(entries[0].getKey(), entries[0].getValue());
        default:
          return new RegularImmutableMap<>(size, entries);
      }
    }

    /**
     * Capacity grows before entryOf checks the pair, and size advances only after the check
     * passes, so a rejected entry leaves size unchanged.
     */
    public Builder<K, V> put(K key, V value) {
      ensureCapacity(size + 1);
      ImmutableEntries.KeyValueEntry<K, V> entry = ImmutableMap.entryOf(key, value);
      entries[size++] = entry;
      return this;
    }

    /**
     * Grows only when minCapacity exceeds the current length; e.g. the fifth put on a default
     * builder asks for 5 > 4 and copies into an array of length expandedCapacity(4, 5).
     */
    public final void ensureCapacity(int minCapacity) {
      ImmutableEntries.KeyValueEntry<K, V>[] entries = this.entries;
      if (minCapacity > entries.length) {
        this.entries =
            java.util.Arrays.copyOf(
                entries, CollectionView.Builder.expandedCapacity(entries.length, minCapacity));
      }
    }

    /**
     * A capacity of 0 leaves growth to the first put; a negative value throws
     * NegativeArraySizeException here.
     */
    @SuppressWarnings("unchecked")
    public Builder(int initialCapacity) {
      entries = new ImmutableEntries.KeyValueEntry[initialCapacity];
      size = 0;
    }
  }
}
