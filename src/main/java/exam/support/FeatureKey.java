/*
 * Immutable value that pairs an ApiKey with a Feature. Equality, hashing and the string form all
 * use exactly those two fields, so it can serve as a map or set key. The static methods read back
 * each field.
 */
package exam.support;

import com.google.android.gms.common.Feature;

public final class FeatureKey {

  public final ApiKey<?> key;
  public final Feature feature;

  /**
   * The marker argument is not stored and plays no part in equality or hashing.
   */
  public FeatureKey(ApiKey key, Feature feature, FeatureKeyMarker marker) {
    this.key = key;
    this.feature = feature;
  }

  @Override
  public boolean equals(Object o) {
    if (o != null && o instanceof FeatureKey) {
      FeatureKey other = (FeatureKey) o;
      return Objects.equal(key, other.key) && Objects.equal(feature, other.feature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(key, feature);
  }

  @Override
  public String toString() {
    return Objects.newHelper(this)
        .add("key", key)
        .add("feature", feature)
        .toString();
  }

  public static ApiKey getKey(FeatureKey feat) {
    return feat.key;
  }

  public static Feature getFeature(FeatureKey feat) {
    return feat.feature;
  }

}
