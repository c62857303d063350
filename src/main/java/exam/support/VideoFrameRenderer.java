/*
 * Draws decoded video frames from a SurfaceTexture with GL, applying transforms and per-frame
 * metadata matched by timestamp. Decoder callbacks fill the time-keyed queues and the transform
 * tracker, and the frame listener only raises a flag. drawFrame latches the newest image, looks up
 * the queued transform time and metadata for its timestamp, and draws with the combined matrix.
 * createSurfaceTexture must run with a current GL context before drawFrame, because a flagged
 * frame requires surfaceTexture to be set.
 */
package exam.support;

import android.graphics.SurfaceTexture;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoFrameRenderer implements FrameListener, MotionListener {

    /**
     * Set by the frame listener and cleared by drawFrame with compareAndSet. Several frames that
     * arrive before one draw lead to a single updateTexImage.
     */
    public final AtomicBoolean frameAvailable = new AtomicBoolean();
    /**
     * True at start and after onReset, so the next latched frame resets transformMatrix to
     * identity.
     */
    public final AtomicBoolean firstFrame = new AtomicBoolean(true);

    public final FrameDrawer drawer = new FrameDrawer();
    public final TransformTracker transformProvider = new TransformTracker();
    public final TimedRingBuffer<Long> timestampQueue = new TimedRingBuffer<>();
    public final TimedRingBuffer<FrameMetadata> metadataQueue = new TimedRingBuffer<>();

    /**
     * Kept across draws, so a draw with no new frame reuses the last transform.
     */
    public final float[] transformMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];

    public SurfaceTexture surfaceTexture;
    public int textureId;

    public byte[] lastData;
    public volatile int defaultRotation = 0;
    /**
     * Holds -1 until the first frame metadata is applied.
     */
    public int rotation = -1;

    public SurfaceTexture createSurfaceTexture() {
        GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);

        GlHelper.checkGlError();
        drawer.init();
        GlHelper.checkGlError();

        // The external texture is created after the drawer is initialized and backs the
        // SurfaceTexture returned to the decoder.
        textureId = GlHelper.createExternalTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this::onNewFrame);
        return surfaceTexture;
    }

    public void setDefaultRotation(int defaultRotation) {
        this.defaultRotation = defaultRotation;
    }

    public void drawFrame(float[] texMatrix, boolean yFlipped) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GlHelper.checkGlError();

        if (frameAvailable.compareAndSet(true, false)) {
            StringUtil.checkNotNull(surfaceTexture).updateTexImage();
            GlHelper.checkGlError();

            if (firstFrame.compareAndSet(true, false)) {
                Matrix.setIdentityM(transformMatrix, 0);
            }

            // This timestamp is the key for both queues and is matched against the releaseTimeNs
            // that onFrame stored.
            long timestampNs = surfaceTexture.getTimestamp();

            // The returned value is the presentationTimeUs stored by onFrame, and it is passed to
            // the tracker to apply a transform.
            Long transformTimeNs = timestampQueue.pollNearest(timestampNs);
            if (transformTimeNs != null) {
                transformProvider.applyTransform(transformMatrix, transformTimeNs);
            }

            FrameMetadata metadata = metadataQueue.pollFloor(timestampNs);
            if (metadata != null) {
                // When no metadata matches, the drawer keeps whatever metadata it was last given.
                drawer.setMetadata(metadata);
            }
        }

        // Computed on every draw as texMatrix times transformMatrix, even when no new frame was
        // latched.
        Matrix.multiplyMM(mvpMatrix, 0, texMatrix, 0, transformMatrix, 0);
        drawer.draw(textureId, mvpMatrix, yFlipped);
    }

    private void onNewFrame(SurfaceTexture surfaceTexture) {
        frameAvailable.set(true);
    }

    @Override
    public void onTransform(long timeNs, float[] sourceMatrix) {
        transformProvider.addTransform(timeNs, sourceMatrix);
    }

    @Override
    public void onFrame(long presentationTimeUs, long releaseTimeNs, TrackFormat format,  MediaFormat mediaFormat) {
        timestampQueue.put(releaseTimeNs, presentationTimeUs);
        applyFrameMetadata(format.extraData, format.rotationDegrees, releaseTimeNs);
    }

    public final void applyFrameMetadata( byte[] data,  int rotationDegrees,  long timeNs) {
        // The previous data and rotation are saved so that a change can be detected after the new
        // values are stored.
        byte[] lastData = this.lastData;
        int lastRotation = this.rotation;

        this.lastData = data;
        // -1 means the format carries no rotation, so the default one is used
        this.rotation = rotationDegrees == -1 ? defaultRotation : rotationDegrees;

        // New metadata is queued only on change. Two frames with the same extraData at rotation 90
        // queue metadata once.
        if (lastRotation != this.rotation || !Arrays.equals(lastData, this.lastData)) {
            FrameMetadata metadata = null;

            if (this.lastData != null) {
                metadata = FrameMetadataParser.parse(this.lastData, this.rotation);
            }

            // Falls back to default metadata for the rotation when there is no data, parsing gives
            // null, or the drawer cannot handle the result.
            if (metadata == null || !FrameDrawer.isSupported(metadata)) {
                metadata = FrameMetadata.createDefault(this.rotation);
            }

            metadataQueue.put(timeNs, metadata);
        }
    }

    @Override
    public void onReset() {
        // Clears timestamps and transforms but keeps metadataQueue, lastData and rotation, so
        // metadata is queued again only after the frame data changes.
        timestampQueue.clear();
        transformProvider.reset();
        firstFrame.set(true);
    }

}
