/*
 * Holds a Supplier over one SharedValueImpl created in the constructor and wrapped by
 * Suppliers.memoize; get casts its result to SharedValue, and the static helpers run availability
 * checks and flushes on the shared INSTANCE.
 */
package exam.support;

public final class SharedProvider2 implements Supplier {

  public final Supplier delegate;

  public static final SharedProvider2 INSTANCE = new SharedProvider2();

  public static boolean isAvailable() {
    return INSTANCE.get().isAvailable();
  }

  public SharedProvider2() {
    Supplier delegate = Suppliers.ofInstance(new SharedValueImpl());
    delegate = Suppliers.memoize(delegate);
    this.delegate = delegate;
  }

  @Override
  public final SharedValue get() {
    return (SharedValue) delegate.get();
  }

  public static boolean flush() {
    INSTANCE.get().flush();
    // Returns true whenever flush returns without throwing.
    return true;
  }
}
