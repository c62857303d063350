package exam.support;

/** Told when a download is cancelled. */
public interface CancelListener {
    void onCancel();
}
