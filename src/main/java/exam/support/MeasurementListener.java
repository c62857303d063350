package exam.support;

/**
 * Listens to the measurement events of the app.
 */
public interface MeasurementListener {
}
