package exam.support;

import android.content.Context;

import java.util.concurrent.Executor;

public final class UploaderFactory implements Provider2<Uploader> {
  public final Provider2<Context> contextProvider;
  public final Provider2<BackendRegistry> configProvider;
  public final Provider2<EventStore> timeSourceProvider;
  public final Provider2<WorkScheduler> randomSourceProvider;
  public final Provider2<Executor> executorProvider;
  public final Provider2<SynchronizationGuard> eventPublisherProvider;
  public final Provider2<TransportClock> firstKeyStoreProvider;
  public final Provider2<TransportClock> secondKeyStoreProvider;
  public final Provider2<ClientHealthMetricsStore> registryProvider;

  public UploaderFactory(
      Provider2<Context> contextProvider,
      Provider2<BackendRegistry> configProvider,
      Provider2<EventStore> timeSourceProvider,
      Provider2<WorkScheduler> randomSourceProvider,
      Provider2<Executor> executorProvider,
      Provider2<SynchronizationGuard> eventPublisherProvider,
      Provider2<TransportClock> firstKeyStoreProvider,
      Provider2<TransportClock> secondKeyStoreProvider,
      Provider2<ClientHealthMetricsStore> registryProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.timeSourceProvider = timeSourceProvider;
    this.randomSourceProvider = randomSourceProvider;
    this.executorProvider = executorProvider;
    this.eventPublisherProvider = eventPublisherProvider;
    this.firstKeyStoreProvider = firstKeyStoreProvider;
    this.secondKeyStoreProvider = secondKeyStoreProvider;
    this.registryProvider = registryProvider;
  }

  public static UploaderFactory create(
      Provider2<Context> contextProvider,
      Provider2<BackendRegistry> configProvider,
      Provider2<EventStore> timeSourceProvider,
      Provider2<WorkScheduler> randomSourceProvider,
      Provider2<Executor> executorProvider,
      Provider2<SynchronizationGuard> eventPublisherProvider,
      Provider2<TransportClock> firstKeyStoreProvider,
      Provider2<TransportClock> secondKeyStoreProvider,
      Provider2<ClientHealthMetricsStore> registryProvider) {

    return new UploaderFactory(
        contextProvider,
        configProvider,
        timeSourceProvider,
        randomSourceProvider,
        executorProvider,
        eventPublisherProvider,
        firstKeyStoreProvider,
        secondKeyStoreProvider,
        registryProvider);
  }
  public static Uploader newInstance(
      Context context,
      BackendRegistry configProvider,
      EventStore timeSourceProvider,
      WorkScheduler randomSourceProvider,
      Executor executorProvider,
      SynchronizationGuard eventPublisherProvider,
        TransportClock firstKeyStoreProvider,
        TransportClock secondKeyStoreProvider,
      ClientHealthMetricsStore registryProvider) {
    return new Uploader(
        context,
        configProvider,
        timeSourceProvider,
        randomSourceProvider,
        executorProvider,
        eventPublisherProvider,
        firstKeyStoreProvider,
        secondKeyStoreProvider,
        registryProvider);
  }

  @Override
  public Uploader get() {
    return newInstance(
        contextProvider.get(),
        configProvider.get(),
        timeSourceProvider.get(),
        randomSourceProvider.get(),
        executorProvider.get(),
        eventPublisherProvider.get(),
        firstKeyStoreProvider.get(),
        secondKeyStoreProvider.get(),
        registryProvider.get());
  }
}
