/*
 * Single-method factory that wraps one animated-image backend, together with its options, in a
 * CachingBackend.
 */
package exam.support;

import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableOptions;

/**
 * Wraps the backend of an animated image in a {@link CachingBackend}.
 */
public interface AnimatedDrawableCachingBackendImplProvider {
  CachingBackend get(AnimatedDrawableBackend backend, AnimatedDrawableOptions options);
}
