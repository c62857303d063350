/*
 * Immutable record of a key, label, category, expiry and payload; key, category and payload pass
 * Preconditions2 checks before any field is set.
 */
package exam.support;

public final class Binding {
  public final String key;
  public final String label;
  public final String category;
  public final long expiry;
  public final Object payload;

  public Binding(String key, String label, String category, long expiry, Object payload) {
    // Label and expiry are stored without any check.
    Preconditions2.checkNotEmpty(key);
    Preconditions2.checkNotEmpty(category);
    Preconditions2.checkNotNull(payload);
    this.key = key;
    this.label = label;
    this.category = category;
    this.expiry = expiry;
    this.payload = payload;
  }
}
