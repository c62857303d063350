package exam.support;

/**
 * Reads a RouteStep, which has no fields of its own; any field found is skipped.
 */
public final class ParcelCreator2 extends FieldlessCreator<RouteStep> {
    public ParcelCreator2() {
        // FieldlessCreator builds each RouteStep and each array through these two references.
        super(RouteStep::new, RouteStep[]::new);
    }
}
