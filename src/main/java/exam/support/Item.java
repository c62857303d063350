package exam.support;

/**
 * A record that RecordComparator orders.
 */
public class Item {
}
