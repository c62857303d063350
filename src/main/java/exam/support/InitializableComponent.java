/*
 * Base component with a one-time initialization: the constructor calls host.prepare(), and
 * initialize() runs the subclass hook and then host.commit().
 */
package exam.support;

public abstract class InitializableComponent extends BaseComponent {
  public boolean initialized;

  public InitializableComponent(Host owner) {
    super(owner);
    host.prepare();
  }

  public abstract boolean onInitialize();

  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    onInitialize();
    host.commit();

    // The flag is set last, so if onInitialize or commit throws, initialize can be called again.
    initialized = true;
  }

  public final void checkInitialized() {
    if (!isInitialized()) {
      throw new IllegalStateException("Not initialized");
    }
  }

  public final boolean isInitialized() {
    return initialized;
  }
}
