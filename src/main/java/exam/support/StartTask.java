/*
 * Task that, when run, sets its controller's status to 1.
 */
package exam.support;

public final class StartTask extends AbstractTask {
    public final TaskController controller;

    public StartTask(TaskController controller, TaskOptions options) {
        super(options);
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.setStatus(1);
    }
}
