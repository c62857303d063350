/*
 * Component state that ignores its holder and every create argument and returns the shared
 * EmptyFactory.INSTANCE.
 */
package exam.support;

public final class EmptyState implements ComponentState {
   public EmptyState(StateHolder holder) {
   }

   @Override
   public final Factory create(ComponentRegistry registry, String name, String qualifier) {
      return EmptyFactory.INSTANCE;
   }
}
