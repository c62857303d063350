/*
 * Builds Uploader instances from nine providers, one for each constructor argument. get asks every
 * provider for a value on each call and builds a fresh Uploader, caching nothing, so whether
 * values are shared depends on what the providers return. create and the constructor are
 * interchangeable ways to make the factory, and newInstance builds an Uploader straight from ready
 * values, without providers.
 */
package exam.support;

import android.content.Context;

import java.util.concurrent.Executor;

public final class UploaderFactory implements Provider2<Uploader> {
  public final Provider2<Context> contextProvider;
  public final Provider2<BackendRegistry> backendRegistryProvider;
  public final Provider2<EventStore> eventStoreProvider;
  public final Provider2<WorkScheduler> workSchedulerProvider;
  public final Provider2<Executor> executorProvider;
  public final Provider2<SynchronizationGuard> guardProvider;
  /**
   * Both clock providers have the type Provider2<TransportClock>, so only their position in each
   * signature decides which becomes the wall clock and which the uptime clock.
   */
  public final Provider2<TransportClock> wallClockProvider;
  public final Provider2<TransportClock> uptimeClockProvider;
  public final Provider2<ClientHealthMetricsStore> clientHealthMetricsStoreProvider;

  public UploaderFactory(
      Provider2<Context> contextProvider,
      Provider2<BackendRegistry> backendRegistryProvider,
      Provider2<EventStore> eventStoreProvider,
      Provider2<WorkScheduler> workSchedulerProvider,
      Provider2<Executor> executorProvider,
      Provider2<SynchronizationGuard> guardProvider,
      Provider2<TransportClock> wallClockProvider,
      Provider2<TransportClock> uptimeClockProvider,
      Provider2<ClientHealthMetricsStore> clientHealthMetricsStoreProvider) {
    this.contextProvider = contextProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.executorProvider = executorProvider;
    this.guardProvider = guardProvider;
    this.wallClockProvider = wallClockProvider;
    this.uptimeClockProvider = uptimeClockProvider;
    this.clientHealthMetricsStoreProvider = clientHealthMetricsStoreProvider;
  }

  /**
   * A static alternative to the constructor that only calls it.
   */
  public static UploaderFactory create(
      Provider2<Context> contextProvider,
      Provider2<BackendRegistry> backendRegistryProvider,
      Provider2<EventStore> eventStoreProvider,
      Provider2<WorkScheduler> workSchedulerProvider,
      Provider2<Executor> executorProvider,
      Provider2<SynchronizationGuard> guardProvider,
      Provider2<TransportClock> wallClockProvider,
      Provider2<TransportClock> uptimeClockProvider,
      Provider2<ClientHealthMetricsStore> clientHealthMetricsStoreProvider) {

    return new UploaderFactory(
        contextProvider,
        backendRegistryProvider,
        eventStoreProvider,
        workSchedulerProvider,
        executorProvider,
        guardProvider,
        wallClockProvider,
        uptimeClockProvider,
        clientHealthMetricsStoreProvider);
  }
  /**
   * Passes its arguments to the Uploader constructor in the same order, with no null checks.
   */
  public static Uploader newInstance(
      Context context,
      BackendRegistry backendRegistry,
      EventStore eventStore,
      WorkScheduler workScheduler,
      Executor executor,
      SynchronizationGuard guard,
        TransportClock wallClock,
        TransportClock uptimeClock,
      ClientHealthMetricsStore clientHealthMetricsStore) {
    return new Uploader(
        context,
        backendRegistry,
        eventStore,
        workScheduler,
        executor,
        guard,
        wallClock,
        uptimeClock,
        clientHealthMetricsStore);
  }

  @Override
  public Uploader get() {
    // Providers are called in argument order, so an exception from one stops the later calls and
    // no Uploader is built.
    return newInstance(
        contextProvider.get(),
        backendRegistryProvider.get(),
        eventStoreProvider.get(),
        workSchedulerProvider.get(),
        executorProvider.get(),
        guardProvider.get(),
        wallClockProvider.get(),
        uptimeClockProvider.get(),
        clientHealthMetricsStoreProvider.get());
  }
}
