/*
 * Provider that filters items, builds their views, and reports a maximum visible count.
 */
package exam.support;

public interface ItemProvider extends Provider {
  ItemView createView(ItemSet.Item item);

  boolean canShow(ItemSet.Item item);

  int getMaxVisibleCount();
}
