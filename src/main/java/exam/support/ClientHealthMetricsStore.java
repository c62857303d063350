package exam.support;

/** Keeps the counts of dropped and sent events that are reported with uploads. */
public interface ClientHealthMetricsStore {
}
