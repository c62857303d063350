package exam.support;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.exoplayer2.decoder.CryptoInfo;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Queues input buffers to a codec on its own thread, in the order they are given. A failure of the
 * codec call is thrown from the next queueing call.
 */
public final class BufferEnqueuer {
    public final MediaCodec codec;
    public final HandlerThread handlerThread;
    public final AtomicReference<RuntimeException> pendingRuntimeException = new AtomicReference<>();
    /**
     * Set by start; the queueing and flush calls need start to have run first.
     */
    public Handler handler;
    public boolean started;

    public BufferEnqueuer(MediaCodec codec, HandlerThread handlerThread) {
        this.codec = codec;
        this.handlerThread = handlerThread;
    }

    public void start() {
        if (!started) {
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            started = true;
        }
    }

    /**
     * Throws a failure left by an earlier buffer, then posts; the codec call runs later on the
     * handler thread.
     */
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        maybeThrowException();
        handler.post(() -> {
            try {
                codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
            } catch (RuntimeException e) {
                // Only the first failure is kept until it is thrown; later ones are dropped.
                pendingRuntimeException.compareAndSet(null, e);
            }
        });
    }

    /** The crypto info is copied, as the caller reuses it for the next buffer. */
    public void queueSecureInputBuffer(int index, int offset, CryptoInfo info, long presentationTimeUs, int flags) {
        maybeThrowException();
        // Arrays are copied at their own length; null arrays, key and iv stay null.
        MediaCodec.CryptoInfo copy = new MediaCodec.CryptoInfo();
        copy.set(info.numSubSamples, copyOf(info.numBytesOfClearData), copyOf(info.numBytesOfEncryptedData),
                info.key == null ? null : info.key.clone(), info.iv == null ? null : info.iv.clone(), info.mode);
        copy.setPattern(new MediaCodec.CryptoInfo.Pattern(info.encryptedBlocks, info.clearBlocks));
        handler.post(() -> {
            try {
                codec.queueSecureInputBuffer(index, offset, copy, presentationTimeUs, flags);
            } catch (RuntimeException e) {
                pendingRuntimeException.compareAndSet(null, e);
            }
        });
    }

    /** Drops the input not queued yet and waits for the queueing thread to be idle. */
    public void flush() {
        if (started) {
            try {
                // Removes every pending post, including buffers not yet given to the codec.
                handler.removeCallbacksAndMessages(null);
                waitUntilQueueingComplete();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    /** Blocks until every buffer given so far has been queued to the codec. */
    public void waitUntilQueueingComplete() throws InterruptedException {
        // The looper runs posts in order, so the latch opens only after every earlier post has
        // run.
        CountDownLatch idle = new CountDownLatch(1);
        handler.post(idle::countDown);
        idle.await();
    }

    public void shutdown() {
        if (started) {
            // Flushed before quitting, so no buffer reaches the codec after shutdown returns.
            flush();
            handlerThread.quit();
        }
        started = false;
    }

    private void maybeThrowException() {
        // getAndSet clears the failure, so each one is thrown only once.
        RuntimeException exception = pendingRuntimeException.getAndSet(null);
        if (exception != null) {
            throw exception;
        }
    }

    private static int[] copyOf(int[] array) {
        return array == null ? null : Arrays.copyOf(array, array.length);
    }
}
