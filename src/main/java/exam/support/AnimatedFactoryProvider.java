package exam.support;

import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;

/** Loads the {@link AnimatedFactory} implementation once and keeps it. */
public class AnimatedFactoryProvider {

  public static boolean factoryLoaded;
  public static AnimatedFactory animatedFactory;

  public static AnimatedFactory createAnimatedFactory(
      PlatformBitmapFactory platformBitmapFactory,
      ExecutorSupplier executorSupplier) {

    // After the first call returns, later calls reuse the stored result without trying to load
    // again.
    if (!factoryLoaded) {
      // First, try to load the support implementation by name.
      try {
        animatedFactory = (AnimatedFactory) Class
            .forName("com.facebook.imagepipeline.animated.factory.AnimatedFactoryImplSupport")
            .getConstructor(
                PlatformBitmapFactory.class,
                ExecutorSupplier.class).newInstance(
                platformBitmapFactory,
                executorSupplier);
      } catch (Throwable t) { /* Do nothing. */ }

      // Next, fall back to the bundled implementation.
      if (animatedFactory == null) {
        // Any failure here, such as a missing constructor, is swallowed and leaves the factory
        // null.
        try {
          animatedFactory = (AnimatedFactory) AnimatedFactoryImpl.class
              .getConstructor(
                  PlatformBitmapFactory.class,
                  ExecutorSupplier.class).newInstance(
                  platformBitmapFactory,
                  executorSupplier);
        } catch (Throwable t) { /* Do nothing. */ }
      }
      // Set even when both attempts failed, so a null result is cached and returned from then on.
      factoryLoaded = true;
    }
    return animatedFactory;
  }
}
