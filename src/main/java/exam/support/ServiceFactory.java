package exam.support;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements InstanceFactory<BackendService> {
  public final DependencyProvider<Context> contextProvider;
  public final DependencyProvider<ConfigStore> configProvider;
  public final DependencyProvider<SettingsProvider> timeSourceProvider;
  public final DependencyProvider<ClientModule> randomSourceProvider;
  public final DependencyProvider<Executor> executorProvider;
  public final DependencyProvider<EventPublisher> eventPublisherProvider;
  public final DependencyProvider<TokenProvider> firstKeyStoreProvider;
  public final DependencyProvider<TokenProvider> secondKeyStoreProvider;
  public final DependencyProvider<ServiceRegistry> registryProvider;

  public ServiceFactory(
      DependencyProvider<Context> contextProvider,
      DependencyProvider<ConfigStore> configProvider,
      DependencyProvider<SettingsProvider> timeSourceProvider,
      DependencyProvider<ClientModule> randomSourceProvider,
      DependencyProvider<Executor> executorProvider,
      DependencyProvider<EventPublisher> eventPublisherProvider,
      DependencyProvider<TokenProvider> firstKeyStoreProvider,
      DependencyProvider<TokenProvider> secondKeyStoreProvider,
      DependencyProvider<ServiceRegistry> registryProvider) {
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
      DependencyProvider<Context> contextProvider,
      DependencyProvider<ConfigStore> configProvider,
      DependencyProvider<SettingsProvider> timeSourceProvider,
      DependencyProvider<ClientModule> randomSourceProvider,
      DependencyProvider<Executor> executorProvider,
      DependencyProvider<EventPublisher> eventPublisherProvider,
      DependencyProvider<TokenProvider> firstKeyStoreProvider,
      DependencyProvider<TokenProvider> secondKeyStoreProvider,
      DependencyProvider<ServiceRegistry> registryProvider) {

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
