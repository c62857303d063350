/*
 * Owns a measurement manager and a database built with this container as its host. The two
 * counters go up only through prepare and commit.
 */
package exam.support;

/** Owns the service-side components and their database; counts the components made and initialized. */
public final class ServiceContainer implements Host {
    public final MeasurementManager manager;
    public final AppDatabase database;
    public int componentsMade;
    public int componentsInitialized;

    public ServiceContainer(MeasurementManager manager) {
        this.manager = manager;
        this.database = new AppDatabase(this);
        // The database receives this container before the constructor ends and is initialized at
        // once, so any prepare or commit it calls now is already counted.
        database.initialize();
    }

    @Override
    public void prepare() {
        componentsMade++;
    }

    @Override
    public void commit() {
        componentsInitialized++;
    }

    @Override
    public MeasurementManager getManager() {
        return manager;
    }

    @Override
    public AppDatabase getDatabaseHelper() {
        return database;
    }
}
