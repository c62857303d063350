package exam.support;

/**
 * Controls a task; {@link StartTask} sets its status.
 */
public interface TaskController {
    /**
     * The status is a plain int, and no range is checked here.
     */
    void setStatus(int status);
}
