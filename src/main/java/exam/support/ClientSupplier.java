/*
 * Declares one accessor that returns a RecordComparator.
 */
package exam.support;

public interface ClientSupplier {
    RecordComparator getClient();
}
