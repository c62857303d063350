/*
 * Singleton that supplies one FlagValues object through a memoized supplier. Its static helpers
 * all read from, or sync, that shared object.
 */
package exam.support;

public final class MeasurementFlags implements Supplier {
  public static final MeasurementFlags instance = new MeasurementFlags();

  public final Supplier supplier;

  public MeasurementFlags() {
    Supplier wrapped = Suppliers.ofInstance(new FlagValuesImpl());
    this.supplier = Suppliers.memoize(wrapped);
  }

  /**
   * Returns true in every case once sync() has returned.
   */
  public static boolean flush() {
    instance.get().sync();
    return true;
  }

  public static boolean isEnabled() {
    return instance.get().enabled();
  }

  public static boolean isLoaded() {
    return instance.get().loaded();
  }

  @Override
  public final FlagValues get() {
    return (FlagValues) supplier.get();
  }
}
