package exam.support;

import com.google.common.base.Preconditions;
import android.content.Context;

public final class WorkSchedulerFactory implements Provider2<WorkScheduler> {
    public final Provider2<Context> contextProvider;
    public final Provider2<EventStore> settingsProvider;
    public final Provider2<SchedulerConfig> clientProvider;
    public final Provider2<TransportClock> tokenProvider;
  
    public WorkSchedulerFactory(Provider2<Context> contextProvider, Provider2<EventStore> settingsProvider, Provider2<SchedulerConfig> clientProvider, Provider2<TransportClock> tokenProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
      this.clientProvider = clientProvider;
      this.tokenProvider = tokenProvider;
    }
  
    @Override
    public WorkScheduler get() {
      // Each call pulls fresh values from all four providers before building.
      return provideClient(contextProvider.get(), settingsProvider.get(), clientProvider.get(), tokenProvider.get());
    }
  
    public static WorkSchedulerFactory create(Provider2<Context> contextProvider, Provider2<EventStore> settingsProvider, Provider2<SchedulerConfig> clientProvider, Provider2<TransportClock> tokenProvider) {
      return new WorkSchedulerFactory(contextProvider, settingsProvider, clientProvider, tokenProvider);
    }
  
    public static WorkScheduler provideClient(Context context, EventStore settingsProvider, SchedulerConfig clientProvider, TransportClock tokenProvider) {
      // The provider method must not return null; a null result throws here instead of being
      // injected.
      return Preconditions.checkNotNull(SchedulingModule.provideClientModule(context, settingsProvider, clientProvider, tokenProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
  }
