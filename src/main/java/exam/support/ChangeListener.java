/*
 * Callbacks that each receive the ChangeSource on an add, remove, change or reset.
 */
package exam.support;

public interface ChangeListener<T> {

  void onAdded(ChangeSource<T> t);

  void onRemoved(ChangeSource<T> t);

  void onChanged(ChangeSource<T> t);

  void onReset(ChangeSource<T> t);
}
