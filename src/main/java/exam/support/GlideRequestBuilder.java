/*
 * Glide request builder typed to produce GlideDrawable. It overrides the generic builder's
 * chaining methods so each returns GlideRequestBuilder, which keeps calls like placeholderId,
 * errorId and centerCrop available further down a chain. The constructor turns on cross-fade, so
 * requests animate unless a caller changes the animator later. into ends the chain by returning a
 * Target.
 */
package exam.support;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class GlideRequestBuilder<ModelType> extends GenericRequestBuilder<ModelType, ImageVideoWrapper, GifBitmapWrapper, GlideDrawable> {
    public GlideRequestBuilder(Context context, Class<ModelType> modelClass, ModelLoader<ModelType, ImageVideoWrapper, GifBitmapWrapper, GlideDrawable> streamModelLoader, ProviderFactory requestManager, RequestTracker requestTracker, Lifecycle lifecycle) {
        super(context, modelClass, streamModelLoader, GlideDrawable.class, requestManager, requestTracker, lifecycle);
        // Runs after super has set up the builder, so every new builder already has the cross-fade
        // animator.
        crossFade();
    }

    @Override
    public GlideRequestBuilder<ModelType> decoder(ResourceDecoder<ImageVideoWrapper, GifBitmapWrapper> decoder) {
        super.decoder(decoder);
        return this;
    }

    @Override
    public GlideRequestBuilder<ModelType> override(int width, int height) {
        super.override(width, height);
        return this;
    }

    public GlideRequestBuilder<ModelType> placeholderId(int resourceId) {
        // Placeholder given as a resource id; placeholderDrawable sets one from a Drawable
        // instead.
        super.placeholder(resourceId);
        return this;
    }

    @Override
    public GlideRequestBuilder<ModelType> signature(Key key) {
        super.signature(key);
        return this;
    }

    public GlideRequestBuilder<ModelType> centerCrop() {
        // Gets the center-crop transformation from providerFactory and passes it through
        // transform, so the result keeps this subclass type.
        return transform(providerFactory.getCenterCropTransformation());
    }

    @Override
    public GlideRequestBuilder<ModelType> diskCacheStrategy(DiskCacheStrategy strategy) {
        super.diskCacheStrategy(strategy);
        return this;
    }

    @Override
    public Target<GlideDrawable> into(ImageView view) {
        // Unlike the other overrides, this returns a Target rather than this, so nothing can be
        // chained after it.
        return super.into(view);
    }

    @Override
    public void applyFitCenter() {
        // The hook discards fitCenter's return value; only the transformation it applies matters.
        fitCenter();
    }

    @Override
    public GlideRequestBuilder<ModelType> skipDiskCache(boolean skip) {
        super.skipDiskCache(skip);
        return this;
    }

    @Override
    public GlideRequestBuilder<ModelType> transform(Transformation<GifBitmapWrapper>... transformations) {
        // Passes all given transformations to the parent in a single call.
        super.transform(transformations);
        return this;
    }

    @Override
    public void applyCenterCrop() {
        // Same pattern as applyFitCenter: the transformation is applied and the chaining result is
        // dropped.
        centerCrop();
    }

    public GlideRequestBuilder<ModelType> requestListener(RequestListener<? super ModelType, GlideDrawable> requestListener) {
        super.listener(requestListener);
        return this;
    }

    public GlideRequestBuilder<ModelType> fitCenter() {
        return transform(providerFactory.getFitCenterTransformation());
    }

    @Override
    public GlideRequestBuilder<ModelType> clone() {
        // The cast narrows the parent's clone result back to this builder's type for chaining.
        return (GlideRequestBuilder) super.clone();
    }

    public final GlideRequestBuilder<ModelType> crossFade() {
        // Each call installs a new AnimationFactory.
        super.setAnimator(new AnimationFactory<>());
        return this;
    }

    public GlideRequestBuilder<ModelType> errorId(int resourceId) {
        // Error image given as a resource id.
        super.error(resourceId);
        return this;
    }

    public GlideRequestBuilder<ModelType> loadModel(ModelType model) {
        super.load(model);
        return this;
    }

    public GlideRequestBuilder<ModelType> placeholderDrawable(Drawable drawable) {
        super.placeholder(drawable);
        return this;
    }
}
