package exam.support;

/** Told when a download starts or resumes. */
public interface StartOrResumeListener {
    /**
     * Called on a first start and again on each resume.
     */
    void onStartOrResume();
}
