/*
 * Implements Factory with a constructor that takes a ComponentRuntime but keeps none of it.
 */
package exam.support;

import com.google.firebase.components.ComponentRuntime;

public final class ComponentFactory2 implements Factory {
  public ComponentFactory2(ComponentRuntime componentRuntime) {
  }
}
