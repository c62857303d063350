package exam.support;

import com.google.common.base.Preconditions;

/**
 * Provides the events package name, shared through a single lazily held instance.
 */
public final class ProvidedStringFactory implements Factory2<String> {

  public static ProvidedStringFactory create() {
    return InstanceHolder.instance();
  }

  public static String provideString() {
    // Throws rather than returning null, since the provider is not declared nullable.
    return Preconditions.checkNotNull(TransportUtils.getEventsPackageName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideString();
  }

  public static final class InstanceHolder {
    public static final ProvidedStringFactory INSTANCE = new ProvidedStringFactory();

    public static ProvidedStringFactory instance() {
      return INSTANCE;
    }
  }
}
