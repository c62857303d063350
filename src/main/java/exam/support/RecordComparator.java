/*
 * Comparator over Item values that declares no methods of its own.
 */
package exam.support;

import java.util.Comparator;

public interface RecordComparator extends Comparator<Item>
{
}
