package exam.support;

/**
 * The manager's event listener component.
 */
public final class EventListener extends ComponentHolder {
    /**
     * The manager is handed unchanged to the ComponentHolder base.
     */
    public EventListener(MeasurementManager manager) {
        super(manager);
    }
}
