package exam.support;

/**
 * Checks about the process the code runs in.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /** True only inside the Play services process itself; an app process is never that. */
    public static boolean isServiceSide() {
        // Always false here, so service-only paths never run.
        return false;
    }
}
