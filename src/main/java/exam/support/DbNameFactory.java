/*
 * Provider of the database name. get and the static dbName both read TransportUtils.getDbName and
 * throw NullPointerException if it returns null. create returns the one instance that
 * InstanceHolder creates when it is first used.
 */
package exam.support;

import com.google.common.base.Preconditions;

/**
 * Provides the datatransport database name, shared through a single lazily held instance.
 */
public final class DbNameFactory implements Factory2<String> {

  public static DbNameFactory create() {
    return InstanceHolder.instance();
  }

  public static String dbName() {
    // Throws rather than returning null, since the provider is not declared nullable.
    return Preconditions.checkNotNull(TransportUtils.getDbName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return dbName();
  }

  public static final class InstanceHolder {
    public static final DbNameFactory INSTANCE = new DbNameFactory();

    /**
     * Always the same object, so create never allocates.
     */
    public static DbNameFactory instance() {
      return INSTANCE;
    }
  }
}
