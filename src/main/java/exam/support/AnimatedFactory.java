/*
 * Supplies the factory that turns decoded data into animated images and the drawable factory that
 * displays them. The drawable factory needs a Context.
 */
package exam.support;

import android.content.Context;

import com.facebook.imagepipeline.animated.factory.AnimatedImageFactory;

/**
 * Makes what the pipeline needs to handle animated images.
 */
public interface AnimatedFactory {
    AnimatedImageFactory getAnimatedImageFactory();

    AnimatedDrawableFactory getAnimatedDrawableFactory(Context context);
}
