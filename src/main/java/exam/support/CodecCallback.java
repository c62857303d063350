package exam.support;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;

/**
 * Receives a codec's callbacks on its own thread and keeps the input buffer indices, output buffer
 * indices (with their infos) and output formats until the adapter takes them. While a flush is
 * pending, or after shutdown, nothing is handed out.
 */
public final class CodecCallback extends MediaCodec.Callback {
    /**
     * The queues, the formats, the flush counter and the error fields are shared between the
     * callback thread and the caller, and are touched only under this lock.
     */
    public final Object lock = new Object();
    public final HandlerThread callbackThread;
    public Handler handler;
    public final ArrayDeque<Integer> availableInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<Integer> availableOutputBuffers = new ArrayDeque<>();
    /**
     * bufferInfos holds one info for each non-negative index in availableOutputBuffers, in the
     * same order. formats holds one entry for each INFO_OUTPUT_FORMAT_CHANGED marker.
     */
    public final ArrayDeque<MediaCodec.BufferInfo> bufferInfos = new ArrayDeque<>();
    public final ArrayDeque<MediaFormat> formats = new ArrayDeque<>();
    public MediaFormat currentFormat;
    public MediaFormat pendingOutputFormat;
    /**
     * This counts flushes that were posted but have not completed; while it is above zero, nothing
     * is handed out.
     */
    public long pendingFlushCount;
    public boolean shutDown;
    public IllegalStateException internalException;
    public MediaCodec.CodecException mediaCodecException;

    public CodecCallback(HandlerThread callbackThread) {
        this.callbackThread = callbackThread;
    }

    /** Starts the callback thread and sets this as the codec's callback; call before configuring the codec. */
    public void initialize(MediaCodec codec) {
        callbackThread.start();
        // The handler must exist before setCallback so that callbacks run on this thread.
        handler = new Handler(callbackThread.getLooper());
        codec.setCallback(this, handler);
    }

    public void shutdown() {
        synchronized (lock) {
            shutDown = true;
            // quit drops any flush still queued, so its completion never runs. flushInternal
            // empties the queues here instead.
            callbackThread.quit();
            flushInternal();
        }
    }

    /** The index of an input buffer, or {@link MediaCodec#INFO_TRY_AGAIN_LATER} when none is free. */
    public int dequeueInputBufferIndex() {
        synchronized (lock) {
            // This check comes before the error check, so a stored exception is thrown only once
            // no flush is pending.
            if (pendingFlushCount > 0 || shutDown) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            maybeThrowException();
            return availableInputBuffers.isEmpty() ? MediaCodec.INFO_TRY_AGAIN_LATER : availableInputBuffers.remove();
        }
    }

    /**
     * The index of an output buffer (its info copied into bufferInfo), {@link MediaCodec#INFO_OUTPUT_FORMAT_CHANGED},
     * or {@link MediaCodec#INFO_TRY_AGAIN_LATER} when nothing is there.
     */
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        synchronized (lock) {
            if (pendingFlushCount > 0 || shutDown) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            maybeThrowException();
            if (availableOutputBuffers.isEmpty()) {
                return MediaCodec.INFO_TRY_AGAIN_LATER;
            }
            int index = availableOutputBuffers.remove();
            // Negative entries are markers; only a real buffer index consumes an info.
            if (index >= 0) {
                MediaCodec.BufferInfo next = bufferInfos.remove();
                bufferInfo.set(next.offset, next.size, next.presentationTimeUs, next.flags);
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // A format becomes current only when its marker is dequeued, so getOutputFormat
                // matches what the caller has already seen.
                currentFormat = formats.remove();
            }
            return index;
        }
    }

    /** The format of the last INFO_OUTPUT_FORMAT_CHANGED handed out. */
    public MediaFormat getOutputFormat() {
        synchronized (lock) {
            if (currentFormat == null) {
                throw new IllegalStateException();
            }
            return currentFormat;
        }
    }

    /**
     * Drops what the codec reported before the flush, once the callbacks queued before it have run, and
     * then runs onFlushCompleted (which restarts the codec).
     */
    public void flush(Runnable onFlushCompleted) {
        synchronized (lock) {
            // Counting lets flushes overlap; only the completion of the last one clears the
            // queues.
            pendingFlushCount++;
            // Posting to the callback thread places the completion after every callback already
            // queued, and those are what the flush drops.
            handler.post(() -> onFlushCompleted(onFlushCompleted));
        }
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        synchronized (lock) {
            availableInputBuffers.add(index);
        }
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        synchronized (lock) {
            // After a flush, the saved format is reported again just before the first new output
            // buffer.
            if (pendingOutputFormat != null) {
                addOutputFormat(pendingOutputFormat);
                pendingOutputFormat = null;
            }
            availableOutputBuffers.add(index);
            bufferInfos.add(info);
        }
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        synchronized (lock) {
            // Only the latest codec error is kept, and it is thrown on the next dequeue.
            mediaCodecException = e;
        }
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        synchronized (lock) {
            addOutputFormat(format);
            // A fresh format replaces the one saved across the flush, so the saved one is not
            // reported as well.
            pendingOutputFormat = null;
        }
    }

    private void onFlushCompleted(Runnable onFlushCompleted) {
        synchronized (lock) {
            // After shutdown, the counter is left as it is and nothing is restarted.
            if (shutDown) {
                return;
            }
            pendingFlushCount--;
            // A later flush is still queued, so the queues wait for its completion.
            if (pendingFlushCount > 0) {
                return;
            }
            // More completions than flushes have run. This is reported as an exception on the next
            // dequeue.
            if (pendingFlushCount < 0) {
                internalException = new IllegalStateException();
                return;
            }
            flushInternal();
            try {
                // The restart runs under the lock, so no dequeue can run between the clear and the
                // restart. Its exceptions are stored and thrown from the next dequeue instead of
                // on the callback thread.
                onFlushCompleted.run();
            } catch (IllegalStateException e) {
                internalException = e;
            } catch (Exception e) {
                internalException = new IllegalStateException(e);
            }
        }
    }

    // The last format reported stays the pending one, so the first output after the flush reports it again.
    private void flushInternal() {
        if (!formats.isEmpty()) {
            pendingOutputFormat = formats.getLast();
        }
        availableInputBuffers.clear();
        availableOutputBuffers.clear();
        bufferInfos.clear();
        formats.clear();
    }

    private void addOutputFormat(MediaFormat format) {
        // The marker and the format are queued together so their counts stay equal.
        availableOutputBuffers.add(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED);
        formats.add(format);
    }

    private void maybeThrowException() {
        // Internal errors are thrown before codec errors. Each is cleared before it is thrown, so
        // it is thrown only once.
        IllegalStateException internal = internalException;
        if (internal != null) {
            internalException = null;
            throw internal;
        }
        MediaCodec.CodecException codecException = mediaCodecException;
        if (codecException != null) {
            mediaCodecException = null;
            throw codecException;
        }
    }
}
