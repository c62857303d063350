package exam.support;

/**
 * The view an ItemProvider builds for an item.
 */
public interface ItemView {
}
