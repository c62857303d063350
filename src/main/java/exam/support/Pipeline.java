package exam.support;

/**
 * The pipeline a pending request runs in.
 */
public class Pipeline {
    /**
     * Listens to the requests the pipeline runs.
     */
    public interface Listener {
    }
}
