/*
 * Runs registration when the class loads: the first static block points three deprecated templates
 * at one ConfigMessage instance, then the second calls registerConfigs, which registers factories
 * and initializers in order and, on Android, stops before the last two steps.
 */
package exam.support;

import java.security.GeneralSecurityException;

public final class LegacyConfigs {

  @Deprecated public static final ConfigMessage primaryTemplate;

  @Deprecated public static final ConfigMessage rawTemplate;

  @Deprecated public static final ConfigMessage legacyTemplate;

  static {
    new RegistrationInitializer();
    primaryTemplate = ConfigMessage.getInstance();
    rawTemplate = primaryTemplate;
    legacyTemplate = rawTemplate;
  }

  static {
    try {
      registerConfigs();
    } catch (GeneralSecurityException e) {
      // A static block cannot throw a checked exception, so the failure aborts class
      // initialization instead.
      throw new ExceptionInInitializerError(e);
    }
  }


  public static void registerConfigs() throws GeneralSecurityException {
    ConfigRegistry.registerMessage(new LiteFactory());
    ConfigRegistry.register(new RegistrationInitializer(), true);
    ConfigInitializer.initialize();
    // The remaining registrations are skipped on Android
    if (PlatformUtil.isAndroid()) {
      return;
    }
    ConfigRegistry.register(new LiteConfig(), true);
    ConfigSetup.setup();
  }
}
