package exam.support;

public final class ComponentFactory2 implements Factory {
  /**
   * The runtime argument is not stored.
   */
  public ComponentFactory2(ComponentRuntime componentRuntime) {
  }
}
