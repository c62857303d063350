/*
 * Wraps a MediaCodec so that input buffers are submitted on a separate queueing thread through the
 * BufferEnqueuer, while the CodecCallback on its own thread collects free buffer indices and the
 * output format. The Factory creates the codec and both threads. configureCodec then initializes
 * the callback, configures the codec, starts the enqueuer and starts the codec, in that order.
 * Calls that change codec settings can first wait for queued input to drain when
 * synchronizeCodecInteractionsWithQueueing is set. release shuts down both helpers only from the
 * started state, and it always frees the input surface and releases the codec once.
 */
package exam.support;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.util.TraceUtil;
import com.google.common.base.Supplier;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Codec adapter that hands input to a dedicated queueing thread and reads buffer indices and the
 * output format from a callback object; state goes 0 created, 1 started, 2 released.
 */
public final class AsynchronousMediaCodecAdapter implements MediaCodecAdapter {
  public final MediaCodec codec;
  
  /**
   * Collects codec events on the callback thread; the dequeue calls and getOutputFormat read from
   * it.
   */
  public final CodecCallback callback;
  
  /**
   * Owns the queueing thread that submits input buffers to the codec.
   */
  public final BufferEnqueuer bufferEnqueuer;
  
  /**
   * When true, every call that changes codec settings first waits until pending queued input has
   * been submitted.
   */
  public final boolean synchronizeCodecInteractionsWithQueueing;
  
  public int state;
  
  /**
   * Set only when configureCodec is asked to create an input surface; release frees it.
   */
  public Surface inputSurface;
  
  /**
   * Keeps a second call to release from releasing the codec again.
   */
  public boolean codecReleased;
  
  public AsynchronousMediaCodecAdapter(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingHandlerThread, boolean synchronizeCodecInteractionsWithQueueing) {
    this.codec = codec;
    this.callback = new CodecCallback(callbackThread);
    this.bufferEnqueuer = new BufferEnqueuer(codec, queueingHandlerThread);
    this.synchronizeCodecInteractionsWithQueueing = synchronizeCodecInteractionsWithQueueing;
    this.state = 0;
  }
  
  public static String getQueueingThreadName(int trackType) {
    return getQueueingName(trackType);
  }
  
  public static String getAsyncThreadName(int trackType) {
    return getAsyncName(trackType);
  }
  
  /**
   * For the audio track type the name is "ExoPlayer:MediaCodecAsyncAdapter:Audio".
   */
  public static String getAsyncName(int trackType) {
    return formatName(trackType, "ExoPlayer:MediaCodecAsyncAdapter:");
  }
  
  public static String getQueueingName(int trackType) {
    return formatName(trackType, "ExoPlayer:MediaCodecQueueingThread:");
  }
  
  /**
   * Track type 1 appends "Audio", 2 appends "Video", anything else "Unknown(n)", e.g. 3 gives
   * "...Unknown(3)".
   */
  public static String formatName(int trackType, String prefix) {
    StringBuilder stringBuilder = new StringBuilder(prefix);
    if (trackType == C.TRACK_TYPE_AUDIO) {
      stringBuilder.append("Audio");
    } else if (trackType == C.TRACK_TYPE_VIDEO) {
      stringBuilder.append("Video");
    } else {
      stringBuilder.append("Unknown(");
      stringBuilder.append(trackType);
      stringBuilder.append(")");
    } 
    return stringBuilder.toString();
  }
  
  @Override
  public void setOnFrameRenderedListener(MediaCodecAdapter.OnFrameRenderedListener listener, Handler handler) {
    // When synchronized with queueing, waits for pending queued input so this codec call is not reordered
    // ahead of it.
    maybeBlockOnQueueing();
    // The listener receives this adapter, not the raw codec, as the source of each rendered frame.
    this.codec.setOnFrameRenderedListener((mediaCodec, presentationTimeUs, nanoTime) -> {
          listener.onFrameRendered(this, presentationTimeUs, nanoTime);
        },  handler);
  }
  
  @Override
  public void setOutputSurface(Surface outputSurface) {
    maybeBlockOnQueueing();
    this.codec.setOutputSurface(outputSurface);
  }
  
  @Override
  public int dequeueInputBufferIndex() {
    return this.callback.dequeueInputBufferIndex();
  }
  
  @Override
  public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
    return this.callback.dequeueOutputBufferIndex(bufferInfo);
  }
  
  @Override
  public MediaFormat getOutputFormat() {
    // Returns the format held by the callback instead of asking the codec.
    return this.callback.getOutputFormat();
  }
  
  @Override
  public ByteBuffer getInputBuffer(int index) {
    // Buffers come straight from the codec, while indices come from the callback queue.
    return this.codec.getInputBuffer(index);
  }
  
  @Override
  public ByteBuffer getOutputBuffer(int index) {
    return this.codec.getOutputBuffer(index);
  }
  
  @Override
  public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
    // Hands the buffer to the enqueuer instead of the codec, so submission happens on the queueing
    // thread.
    this.bufferEnqueuer.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
  }
  
  @Override
  public void queueSecureInputBuffer(int index, int offset, CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
    this.bufferEnqueuer.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
  }
  
  @Override
  public void releaseOutputBuffer(int index, boolean render) {
    // Output releases bypass the queueing thread and go to the codec on the caller's thread.
    this.codec.releaseOutputBuffer(index, render);
  }
  
  @Override
  public void releaseOutputBuffer(int index, long renderTimestampNs) {
    this.codec.releaseOutputBuffer(index, renderTimestampNs);
  }
  
  /**
   * Order matters: stop queued input first, then flush the codec, then let the callback side
   * restart the codec through start.
   */
  @Override
  public void flush() {
    this.bufferEnqueuer.flush();
    this.codec.flush();
    this.callback.flush(this.codec::start);
  }
  
  @Override
  public void setParameters(Bundle parameters) {
    maybeBlockOnQueueing();
    this.codec.setParameters(parameters);
  }
  
  @Override
  public void setVideoScalingMode(int scalingMode) {
    maybeBlockOnQueueing();
    this.codec.setVideoScalingMode(scalingMode);
  }
  
  @Override
  public boolean isSecure() {
    // Always reports a non-secure codec, regardless of crypto.
    return false;
  }
  
  /**
   * Does nothing unless synchronized with queueing; an interrupt restores the flag and fails with
   * IllegalStateException.
   */
  public final void maybeBlockOnQueueing() {
    if (!this.synchronizeCodecInteractionsWithQueueing)
      return; 
    try {
      this.bufferEnqueuer.waitUntilQueueingComplete();
    } catch (InterruptedException interruptedException) {
      // Restoring the interrupt flag lets callers further up still see the interruption after the
      // exception.
      Thread.currentThread().interrupt();
      throw new IllegalStateException(interruptedException);
    } 
  }
  
  @Override
  public void release() {
    // Threads are shut down only when started; state becomes 2 either way.
    try {
      if (this.state == 1) {
        this.bufferEnqueuer.shutdown();
        this.callback.shutdown();
      } 
      this.state = 2;
    } finally {
      // The finally block frees the surface and the codec even if shutting down a helper throws.
      if (this.inputSurface != null)
        this.inputSurface.release(); 
      if (!this.codecReleased) {
        this.codec.release();
        this.codecReleased = true;
      } 
    } 
  }
  
  /**
   * Only delegates to configureCodec; the factory calls it right after it constructs the adapter.
   */
  public static void configureAndStart(AsynchronousMediaCodecAdapter adapter, MediaFormat mediaFormat, Surface outputSurface, MediaCrypto crypto, int flags, boolean createInputSurface) {
    adapter.configureCodec(mediaFormat, outputSurface, crypto, flags, createInputSurface);
  }
  
  /**
   * Callback setup must come before configure, and the queueing thread must start before
   * codec.start so input can be queued once it runs.
   */
  public final void configureCodec(MediaFormat mediaFormat, Surface outputSurface, MediaCrypto crypto, int flags, boolean createInputSurface) {
    this.callback.initialize(this.codec);
    TraceUtil.beginSection("configureCodec");
    this.codec.configure(mediaFormat, outputSurface, crypto, flags);
    TraceUtil.endSection();
    // The input surface is created after configure and before start, as MediaCodec requires.
    if (createInputSurface)
      this.inputSurface = this.codec.createInputSurface(); 
    this.bufferEnqueuer.start();
    TraceUtil.beginSection("startCodec");
    this.codec.start();
    TraceUtil.endSection();
    // Set last, so an exception in any step above leaves state 0 and release then skips the thread
    // shutdown.
    this.state = 1;
  }
  
  public static final class Factory implements MediaCodecAdapter.Factory {
    /**
     * Suppliers, so that each adapter gets new threads at the moment it is created.
     */
    public final Supplier<HandlerThread> asyncThreadFactory;
    
    public final Supplier<HandlerThread> queueingThreadFactory;
    
    public final boolean synchronizeCodecInteractionsWithQueueing;
    
    public Factory(Supplier<HandlerThread> asyncThreadFactory, Supplier<HandlerThread> queueingThreadFactory, boolean synchronizeCodecInteractionsWithQueueing) {
      this.asyncThreadFactory = asyncThreadFactory;
      this.queueingThreadFactory = queueingThreadFactory;
      this.synchronizeCodecInteractionsWithQueueing = synchronizeCodecInteractionsWithQueueing;
    }
    
    /**
     * Threads are named after the track type and created lazily through the suppliers.
     */
    public Factory(int trackType, boolean synchronizeCodecInteractionsWithQueueing) {
      this(() -> createAsyncThread(trackType), () -> createQueueingThread(trackType), synchronizeCodecInteractionsWithQueueing);
    }
    
    public static HandlerThread createQueueingThread(int trackType) {
      return new HandlerThread(AsynchronousMediaCodecAdapter.getQueueingThreadName(trackType));
    }
    
    public static HandlerThread createAsyncThread(int trackType) {
      return new HandlerThread(AsynchronousMediaCodecAdapter.getAsyncThreadName(trackType));
    }
    
    @Override
    public AsynchronousMediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration) throws IOException {
      AsynchronousMediaCodecAdapter mediaCodecAdapter = null;
      String codecName = configuration.codecInfo.name;
      MediaCodec mediaCodec = null;
      try {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("createCodec:");
        stringBuilder.append(codecName);
        TraceUtil.beginSection(stringBuilder.toString());
        mediaCodec = MediaCodec.createByCodecName(codecName);
        // The threads are obtained only after the codec exists, so a failed codec creation builds
        // no threads.
        mediaCodecAdapter = new AsynchronousMediaCodecAdapter(mediaCodec, this.asyncThreadFactory.get(), this.queueingThreadFactory.get(), this.synchronizeCodecInteractionsWithQueueing);
        TraceUtil.endSection();
        AsynchronousMediaCodecAdapter.configureAndStart(mediaCodecAdapter, configuration.mediaFormat, configuration.surface, configuration.crypto, configuration.flags, configuration.secure);
        return mediaCodecAdapter;
      } catch (Exception exception) {
        // Cleans up whatever was built. If the adapter constructor failed, only the bare codec is
        // released. If configuring failed, the adapter is released; with state still 0 this
        // releases only the codec and surface. The exception is then rethrown.
        if (mediaCodecAdapter == null) {
          if (mediaCodec != null)
            mediaCodec.release(); 
        } else {
          mediaCodecAdapter.release();
        } 
        throw exception;
      } 
    }
  }
}
