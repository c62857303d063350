package exam.support;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Provider2<BackendService> {
  public final Provider2<Context> contextProvider;
  public final Provider2<ConfigStore> configProvider;
  public final Provider2<SettingsProvider> timeSourceProvider;
  public final Provider2<ClientModule> randomSourceProvider;
  public final Provider2<Executor> executorProvider;
  public final Provider2<EventPublisher> eventPublisherProvider;
  public final Provider2<TokenProvider> firstKeyStoreProvider;
  public final Provider2<TokenProvider> secondKeyStoreProvider;
  public final Provider2<ServiceRegistry> registryProvider;

  public ServiceFactory(
      Provider2<Context> contextProvider,
      Provider2<ConfigStore> configProvider,
      Provider2<SettingsProvider> timeSourceProvider,
      Provider2<ClientModule> randomSourceProvider,
      Provider2<Executor> executorProvider,
      Provider2<EventPublisher> eventPublisherProvider,
      Provider2<TokenProvider> firstKeyStoreProvider,
      Provider2<TokenProvider> secondKeyStoreProvider,
      Provider2<ServiceRegistry> registryProvider) {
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

  public static ServiceFactory create(
      Provider2<Context> contextProvider,
      Provider2<ConfigStore> configProvider,
      Provider2<SettingsProvider> timeSourceProvider,
      Provider2<ClientModule> randomSourceProvider,
      Provider2<Executor> executorProvider,
      Provider2<EventPublisher> eventPublisherProvider,
      Provider2<TokenProvider> firstKeyStoreProvider,
      Provider2<TokenProvider> secondKeyStoreProvider,
      Provider2<ServiceRegistry> registryProvider) {

    return new ServiceFactory(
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
  public static BackendService newInstance(
      Context context,
      ConfigStore configProvider,
      SettingsProvider timeSourceProvider,
      ClientModule randomSourceProvider,
      Executor executorProvider,
      EventPublisher eventPublisherProvider,
        TokenProvider firstKeyStoreProvider,
        TokenProvider secondKeyStoreProvider,
      ServiceRegistry registryProvider) {
    return new BackendService(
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
  public BackendService get() {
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
