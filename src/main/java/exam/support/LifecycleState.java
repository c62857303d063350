/*
 * Named lifecycle states held as shared constants whose label is their string form; equals is not
 * overridden, so states compare by identity.
 */
package exam.support;

public final class LifecycleState {

  public static final LifecycleState ENABLED = new LifecycleState("ENABLED");
  public static final LifecycleState DISABLED = new LifecycleState("DISABLED");
  public static final LifecycleState DESTROYED = new LifecycleState("DESTROYED");
  public final String label;

  @Override
  public final String toString() {
    return this.label;
  }

  public LifecycleState(String label) {
    this.label = label;
  }
}
