package exam.support;

/** How uploads are to be scheduled (delays, network needs) per priority. */
public interface SchedulerConfig {
}
