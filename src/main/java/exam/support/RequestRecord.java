package exam.support;

/**
 * A user attribute handed to the measurement service ({@link IMeasurementService}).
 */
public class RequestRecord {
}
