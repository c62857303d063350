package exam.support;

/**
 * Marker interface of plain data records.
 */
public interface DataRecord {
}
