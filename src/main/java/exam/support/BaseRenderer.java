package exam.support;

/**
 * Base of the chart renderers: they draw into the area the view port handler gives.
 */
public abstract class BaseRenderer {
    /**
     * Public and not final, so the handler can be replaced after construction.
     */
    public ViewPortHandler viewPortHandler;

    public BaseRenderer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }
}
