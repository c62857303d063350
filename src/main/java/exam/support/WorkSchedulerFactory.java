/*
 * Supplies WorkScheduler instances from four providers. get pulls a value from each and passes
 * them to the static workScheduler, which builds the scheduler through
 * SchedulingModule.workScheduler and rejects a null result. create is a static alternative to the
 * constructor, and nothing is cached, so every get returns whatever the module gives for those
 * inputs.
 */
package exam.support;

import com.google.common.base.Preconditions;
import android.content.Context;

public final class WorkSchedulerFactory implements Provider2<WorkScheduler> {
    public final Provider2<Context> contextProvider;
    public final Provider2<EventStore> eventStoreProvider;
    public final Provider2<SchedulerConfig> configProvider;
    public final Provider2<TransportClock> clockProvider;
  
    public WorkSchedulerFactory(Provider2<Context> contextProvider, Provider2<EventStore> eventStoreProvider, Provider2<SchedulerConfig> configProvider, Provider2<TransportClock> clockProvider) {
      this.contextProvider = contextProvider;
      this.eventStoreProvider = eventStoreProvider;
      this.configProvider = configProvider;
      this.clockProvider = clockProvider;
    }
  
    @Override
    public WorkScheduler get() {
      // Each call pulls fresh values from all four providers before building.
      return workScheduler(contextProvider.get(), eventStoreProvider.get(), configProvider.get(), clockProvider.get());
    }
  
    public static WorkSchedulerFactory create(Provider2<Context> contextProvider, Provider2<EventStore> eventStoreProvider, Provider2<SchedulerConfig> configProvider, Provider2<TransportClock> clockProvider) {
      return new WorkSchedulerFactory(contextProvider, eventStoreProvider, configProvider, clockProvider);
    }
  
    /**
     * Guava's checkNotNull returns its argument unchanged when it is not null, so the module's
     * result passes through as is.
     */
    public static WorkScheduler workScheduler(Context context, EventStore eventStore, SchedulerConfig config, TransportClock clock) {
      // The provider method must not return null; a null result throws here instead of being
      // injected.
      return Preconditions.checkNotNull(SchedulingModule.workScheduler(context, eventStore, config, clock), "Cannot return null from a non-@Nullable @Provides method");
    }
  }
