package exam.support;

/**
 * The owner of {@link BaseComponent}s: told when a component is made and when it has been initialized.
 */
public interface Host {
    /**
     * Called when a component is made; commit follows once it is initialized.
     */
    void prepare();

    void commit();

    MeasurementManager getManager();

    AppDatabase getDatabaseHelper();
}
