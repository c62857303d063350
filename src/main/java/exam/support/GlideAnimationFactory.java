/*
 * Makes a GlideAnimation for the given isMemoryCacheable and isFormerlyRetrived flags.
 */
package exam.support;

public interface GlideAnimationFactory<R> {
    GlideAnimation<R> create(boolean isMemoryCacheable, boolean isFormerlyRetrived);
}
