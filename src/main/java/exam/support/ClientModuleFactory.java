package exam.support;

import com.google.common.base.Preconditions;
import android.content.Context;

public final class ClientModuleFactory implements Provider2<ClientModule> {
    public final Provider2<Context> contextProvider;
    public final Provider2<SettingsProvider> settingsProvider;
    public final Provider2<ClientProvider> clientProvider;
    public final Provider2<TokenProvider> tokenProvider;
  
    public ClientModuleFactory(Provider2<Context> contextProvider, Provider2<SettingsProvider> settingsProvider, Provider2<ClientProvider> clientProvider, Provider2<TokenProvider> tokenProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
      this.clientProvider = clientProvider;
      this.tokenProvider = tokenProvider;
    }
  
    @Override
    public ClientModule get() {
      // Each call pulls fresh values from all four providers before building.
      return provideClient(contextProvider.get(), settingsProvider.get(), clientProvider.get(), tokenProvider.get());
    }
  
    public static ClientModuleFactory create(Provider2<Context> contextProvider, Provider2<SettingsProvider> settingsProvider, Provider2<ClientProvider> clientProvider, Provider2<TokenProvider> tokenProvider) {
      return new ClientModuleFactory(contextProvider, settingsProvider, clientProvider, tokenProvider);
    }
  
    public static ClientModule provideClient(Context context, SettingsProvider settingsProvider, ClientProvider clientProvider, TokenProvider tokenProvider) {
      // The provider method must not return null; a null result throws here instead of being
      // injected.
      return Preconditions.checkNotNull(ClientModuleProvider.provideClientModule(context, settingsProvider, clientProvider, tokenProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
  }
