/*
 * Smooths video frame release times and snaps them to display vsync. On API 30 and above it also
 * tells the output Surface the content frame rate. onNextFrame feeds presentation times into
 * FrameTimestampTracker and reconsiders the frame rate. adjustReleaseTime spaces each frame from
 * an anchor frame by the tracked frame duration, then aligns the result to the vsync sampled by
 * the shared FrameReleaseChoreographer. The refresh rate comes from the DisplayHelper callback, so
 * snapping only happens after register. enable and disable control whether a nonzero rate is sent.
 */
package exam.support;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.video.PlaceholderSurface;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

public final class VideoFrameReleaseHelper {

  public final FrameTimestampTracker frameTimestampTracker;
  public final DisplayHelper displayHelper;
  public final FrameReleaseChoreographer frameChoreographer;

  /**
   * TIME_UNSET until a display reports its refresh rate; while unset, adjustReleaseTime skips
   * vsync snapping.
   */
  public long vsyncDurationNs;
  public long vsyncOffsetNs;

  public float playbackSpeed;
  public float frameRate;
  public float frameRateMultiplier;
  public int frameRateStrategy;

  public boolean started;

  /**
   * frameCount counts frames since the last position reset; an index of -1 means that no anchor or
   * last frame exists yet.
   */
  public long frameCount;
  public long anchorFrameIndex;
  public long anchorReleaseTimeNs;
  public long lastFrameIndex;
  public long lastReleaseTimeNs;

  public Surface surface;
  public float lastSentFrameRate;

  public VideoFrameReleaseHelper(Context context) {
    frameTimestampTracker = new FrameTimestampTracker();

    displayHelper = createDisplayHelper(context);

    // The shared choreographer is only used when a display helper exists, since snapping also
    // needs the refresh rate.
    frameChoreographer = displayHelper != null ? FrameReleaseChoreographer.getInstance() : null;

    vsyncDurationNs = C.TIME_UNSET;
    vsyncOffsetNs = C.TIME_UNSET;
    playbackSpeed = -1f;
    frameRateMultiplier = 1f;
    frameRateStrategy = 0;
  }


  /**
   * Prefers DisplayManager on API 17 and above and falls back to WindowManager. A null context
   * yields no helper, which turns register and unregister into no-ops.
   */
  public static DisplayHelper createDisplayHelper(Context context) {
    if (context != null) {
      context = context.getApplicationContext();
      DisplayHelper displayHelper =
          Util.SDK_INT >= 17 ? DisplayManagerHelper.createInstance(context) : null;
      if (displayHelper == null) {
        displayHelper = WindowManagerDisplayHelper.createInstance(context);
      }
      return displayHelper;
    }
    return null;
  }

  /**
   * The previous frame's release becomes the anchor for this one. The microsecond presentation
   * time is multiplied by 1000 to get nanoseconds.
   */
  public void onNextFrame(long framePresentationTimeUs) {
    // The last released frame becomes the anchor.
    if (lastFrameIndex != -1) {
      anchorFrameIndex = lastFrameIndex;
      anchorReleaseTimeNs = lastReleaseTimeNs;
    }
    frameCount++;
    frameTimestampTracker.onNextFrame(framePresentationTimeUs * 1000);
    updateFrameRate();
  }

  /**
   * The anchor spacing divides by the multiplier, so the old anchor no longer applies and position
   * state is reset.
   */
  public void setFrameRateMultiplier(float frameRateMultiplier) {
    this.frameRateMultiplier = frameRateMultiplier;
    resetPositionState();
    updateSurfaceFrameRate(/* isNewSurface= */ false);
  }

  public void enable() {
    started = true;
    resetPositionState();
    updateSurfaceFrameRate(/* isNewSurface= */ false);
  }

  public void disable() {
    started = false;
    clearSurfaceFrameRate();
  }

  /**
   * Adds this helper as a vsync observer. Both display helpers report the current display straight
   * away, so updateRefreshRate runs here at once.
   */
  public void register() {
    if (displayHelper != null) {
      Checks.checkNotNull(frameChoreographer).addObserver();
      displayHelper.register(this::updateRefreshRate);
    }
  }

  public void unregister() {
    if (displayHelper != null) {
      displayHelper.unregister();
      Checks.checkNotNull(frameChoreographer).removeObserver();
    }
  }

  /**
   * Example: anchor index 10 at 1_000_000_000 ns, frameCount 13, frame duration 33_333_333 ns,
   * multiplier 1 gives 1_000_000_000 + 99_999_999 = 1_099_999_999 ns. If that lands more than 20
   * ms from the unadjusted time, position state is reset and the unadjusted time is used instead.
   */
  public long adjustReleaseTime(long unadjustedReleaseTimeNs) {
    long releaseTimeNs = unadjustedReleaseTimeNs;

    if (anchorFrameIndex != -1 && frameTimestampTracker.isInitialized()) {
      long frameDurationNs = frameTimestampTracker.getFrameDurationNs();
      long adjustedFrameDurationNs = (long) (frameDurationNs * (frameCount - anchorFrameIndex) / frameRateMultiplier);
      releaseTimeNs = anchorReleaseTimeNs + adjustedFrameDurationNs;
      if (!isWithinThreshold(unadjustedReleaseTimeNs, releaseTimeNs)) {
        resetPositionState();
        releaseTimeNs = unadjustedReleaseTimeNs;
      }
    }

    // Recorded whether or not the smoothed time was used, so the next onNextFrame can anchor on
    // this frame.
    lastFrameIndex = frameCount;
    lastReleaseTimeNs = releaseTimeNs;

    if (frameChoreographer == null || vsyncDurationNs == C.TIME_UNSET) {
      return releaseTimeNs;
    }
    long lastVsyncTimeNs = frameChoreographer.lastFrameTimeNs;
    if (lastVsyncTimeNs == C.TIME_UNSET) {
      return releaseTimeNs;
    }
    // Snaps to the nearest vsync, then releases early by the offset. At 60 Hz the duration is
    // 16_666_666 ns and the offset is 13_333_332 ns.
    return alignToVsync(releaseTimeNs, lastVsyncTimeNs, vsyncDurationNs) - vsyncOffsetNs;
  }

  public void setOutputSurface(Surface surface) {
    // A PlaceholderSurface counts as no surface, so no frame rate is ever set on it.
    if (surface instanceof PlaceholderSurface) {
      surface = null;
    }
    // An unchanged surface is a no-op. Otherwise the old surface's rate is cleared before
    // switching, and the new surface is always sent a rate.
    if (this.surface == surface) {
      return;
    }
    clearSurfaceFrameRate();
    this.surface = surface;
    updateSurfaceFrameRate(true);
  }

  public void setPlaybackSpeed(float playbackSpeed) {
    this.playbackSpeed = playbackSpeed;
    // After a speed change, the earlier timestamp spacing no longer reflects the output rate, so
    // the tracker starts over.
    frameTimestampTracker.reset();
    updateFrameRate();
  }

  public void reset() {
    resetPositionState();
  }

  public final void updateRefreshRate(Display display) {
    if (display != null) {
      // Converts the refresh rate in Hz to a period: 60 Hz gives 16_666_666 ns, and the offset is
      // 80/100 of that.
      vsyncDurationNs = (long) (1_000_000_000d / display.getRefreshRate());
      vsyncOffsetNs = (vsyncDurationNs * VSYNC_OFFSET_OVER_DURATION_NUMERATOR) / VSYNC_OFFSET_OVER_DURATION_DENOMINATOR;
    } else {
      Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
      vsyncDurationNs = C.TIME_UNSET;
      vsyncOffsetNs = C.TIME_UNSET;
    }
  }

  public final void resetPositionState() {
    frameCount = 0;
    anchorFrameIndex = -1;
    lastFrameIndex = -1;
  }

  /**
   * A new rate is accepted only if it differs enough. With 5 s or more of tracked samples, a
   * change of 0.02 is enough (30 to 29.97 passes). Otherwise the change must be at least 1.0, so
   * 30 to 29.5 is ignored.
   */
  public final void updateFrameRate() {
    if (Util.SDK_INT < 30 || surface == null) {
      return;
    }

    float candidateFrameRate;
    if (frameTimestampTracker.isInitialized()) {
      candidateFrameRate = frameTimestampTracker.getFrameRate();
    } else {
      candidateFrameRate = playbackSpeed;
    }

    if (candidateFrameRate == frameRate) {
      return;
    }

    float frameRateDifference = Math.abs(candidateFrameRate - frameRate);
    if (candidateFrameRate != -1f && frameRate != -1f) {
      float threshold;
      if (frameTimestampTracker.isInitialized()
          && frameTimestampTracker.getTimeSpanNs() >= MINIMUM_REPORTED_FRAME_RATE_DURATION_NS) {
        threshold = MATCHING_THRESHOLD_MAX_DURATION_FRACTION_MATCH;
      } else {
        threshold = MATCHING_THRESHOLD_MIN_DURATION_FRACTION_MATCH;
      }
      // Written as a negation so that a NaN difference also leaves the rate unchanged.
      if (!(frameRateDifference >= threshold)) {
        return;
      }
    } else if (candidateFrameRate == -1f
        && frameTimestampTracker.getSampleCount() < MINIMUM_SAMPLES_FOR_FRAME_RATE_NO_VALUE) {
      return;
    }

    frameRate = candidateFrameRate;
    updateSurfaceFrameRate(/* isNewSurface= */ false);
  }

  /**
   * A strategy of Integer.MIN_VALUE suppresses all surface calls. When stopped, or when the rate
   * is unknown, 0 is sent; otherwise the rate times the multiplier, so 30 × 2 sends 60. A call is
   * only made when the value changes, unless the surface is new.
   */
  public final void updateSurfaceFrameRate(boolean isNewSurface) {
    if (Util.SDK_INT >= 30 && surface != null && frameRateStrategy != Integer.MIN_VALUE) {
      float newFrameRate;
      if (!started) {
        newFrameRate = 0;
      } else {
        newFrameRate =
            frameRate == -1f ? 0 : frameRate * frameRateMultiplier;
      }
      if (isNewSurface || lastSentFrameRate != newFrameRate) {
        lastSentFrameRate = newFrameRate;
        SurfaceFrameRateSetter.setFrameRate(surface, newFrameRate);
      }
    }
  }

  /**
   * Only sends 0 when a nonzero rate was last sent, which avoids repeated clearing calls.
   */
  public final void clearSurfaceFrameRate() {
    if (Util.SDK_INT >= 30
        && surface != null
        && frameRateStrategy != Integer.MIN_VALUE
        && lastSentFrameRate != 0) {
      lastSentFrameRate = 0;
      SurfaceFrameRateSetter.setFrameRate(surface, 0);
    }
  }

  /**
   * Tolerance of 20 ms (20_000_000 ns) between the smoothed time and the caller's time.
   */
  public static boolean isWithinThreshold(long videoTimeNs, long displayTimeNs) {
    return Math.abs(videoTimeNs - displayTimeNs) <= 20000000L;
  }

  /**
   * Example: vsync at 1_000_000_000, duration 16_666_666, video at 1_040_000_000. That gives
   * vsyncCount 2 and a snap at 1_033_333_332, with neighbours 1_033_333_332 and 1_049_999_998. The
   * diffs are 6_666_668 before and 9_999_998 after, so the earlier vsync wins. Ties also go to the
   * earlier one.
   */
  public static long alignToVsync(long sampledVideoTimeNs, long sampledVsyncTimeNs, long vsyncDurationNs) {
    long vsyncCount = (sampledVideoTimeNs - sampledVsyncTimeNs) / vsyncDurationNs;
    long snappedTimeNs = sampledVsyncTimeNs + (vsyncDurationNs * vsyncCount);
    long snappedBeforeNs;
    long snappedAfterNs;
    if (sampledVideoTimeNs <= snappedTimeNs) {
      snappedBeforeNs = snappedTimeNs - vsyncDurationNs;
      snappedAfterNs = snappedTimeNs;
    } else {
      snappedBeforeNs = snappedTimeNs;
      snappedAfterNs = snappedTimeNs + vsyncDurationNs;
    }
    long snappedAfterDiff = snappedAfterNs - sampledVideoTimeNs;
    long snappedBeforeDiff = sampledVideoTimeNs - snappedBeforeNs;
    return snappedAfterDiff < snappedBeforeDiff ? snappedAfterNs : snappedBeforeNs;
  }

  /**
   * Any change resends the rate as if the surface were new, so a strategy that re-enables calls
   * takes effect at once.
   */
  public void setFrameRateStrategy(int frameRateStrategy) {
    if (this.frameRateStrategy == frameRateStrategy) {
      return;
    }
    this.frameRateStrategy = frameRateStrategy;
    updateSurfaceFrameRate(/* isNewSurface= */ true);
  }

  /**
   * Between vsync samples the choreographer waits this many ms, so lastFrameTimeNs is refreshed
   * roughly twice a second.
   */
  private static final long CHOREOGRAPHER_SAMPLE_DELAY_MILLIS = 500;
  private static final int VSYNC_OFFSET_OVER_DURATION_NUMERATOR = 80;
  private static final int VSYNC_OFFSET_OVER_DURATION_DENOMINATOR = 100;
  private static final int MINIMUM_SAMPLES_FOR_FRAME_RATE_NO_VALUE = 30;
  private static final long MINIMUM_REPORTED_FRAME_RATE_DURATION_NS =
      5_000_000_000L;

  private static final float MATCHING_THRESHOLD_MAX_DURATION_FRACTION_MATCH = 0.02f;

  private static final float MATCHING_THRESHOLD_MIN_DURATION_FRACTION_MATCH = 1.0f;

  /**
   * Both implementations here call the listener with the current default display as soon as
   * register is called.
   */
  public interface DisplayHelper {

    interface DisplayChangeListener {
      void onDefaultDisplayChanged(Display defaultDisplay);
    }

    void register(DisplayChangeListener listener);

    void unregister();
  }

  /**
   * Reports the current display on register and again on each change to the default display.
   * Changes arrive on a handler for the current looper or the main looper.
   */
  public static final class DisplayManagerHelper implements DisplayHelper, DisplayManager.DisplayListener {

    public final DisplayManager displayManager;
    public DisplayChangeListener callback;

    public static DisplayHelper createInstance(Context context) {
      DisplayManager displayManager =
          (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
      return displayManager != null ? new DisplayManagerHelper(displayManager) : null;
    }

    public DisplayManagerHelper(DisplayManager displayManager) {
      this.displayManager = displayManager;
    }

    @Override
    public void register(DisplayChangeListener listener) {
      callback = listener;
      displayManager.registerDisplayListener(this, Util.createHandlerForCurrentOrMainLooper());
      listener.onDefaultDisplayChanged(getDefaultDisplay());
    }

    @Override
    public void unregister() {
      displayManager.unregisterDisplayListener(this);
      callback = null;
    }

    @Override
    public void onDisplayAdded(int displayId) {}

    @Override
    public void onDisplayRemoved(int displayId) {}

    @Override
    public void onDisplayChanged(int displayId) {
      // Copied to a local so that an unregister running in between cannot null the listener after
      // the check.
      DisplayChangeListener listener = callback;
      if (listener != null && displayId == Display.DEFAULT_DISPLAY) {
        listener.onDefaultDisplayChanged(getDefaultDisplay());
      }
    }

    public final Display getDefaultDisplay() {
      return displayManager.getDisplay(Display.DEFAULT_DISPLAY);
    }
  }

  /**
   * Reports the default display once on register and never afterwards, so later refresh-rate
   * changes are not seen.
   */
  public static final class WindowManagerDisplayHelper implements DisplayHelper {

    public final WindowManager windowManager;

    public static DisplayHelper createInstance(Context context) {
      WindowManager windowManager =
          (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      return windowManager != null ? new WindowManagerDisplayHelper(windowManager) : null;
    }

    public WindowManagerDisplayHelper(WindowManager windowManager) {
      this.windowManager = windowManager;
    }

    @Override
    public void register(DisplayChangeListener listener) {
      listener.onDefaultDisplayChanged(windowManager.getDefaultDisplay());
    }

    @Override
    public void unregister() {
      // Do nothing.
    }
  }

  public static final class SurfaceFrameRateSetter {

    /**
     * A rate of 0 uses default compatibility and clears the hint; any other rate marks the content
     * as a fixed source. IllegalStateException is logged and not rethrown.
     */
    public static void setFrameRate(Surface surface, float frameRate) {
      int compatibility =
          frameRate == 0
              ? Surface.FRAME_RATE_COMPATIBILITY_DEFAULT
              : Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE;
      try {
        surface.setFrameRate(frameRate, compatibility);
      } catch (IllegalStateException e) {
        Log.e("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
      }
    }
  }

  /**
   * One process-wide instance with its own HandlerThread. Creating the Choreographer and adding or
   * removing observers all happen on that thread, in message order. lastFrameTimeNs is volatile
   * because it is written there and read by adjustReleaseTime on another thread.
   */
  public static final class FrameReleaseChoreographer
      implements Choreographer.FrameCallback, Handler.Callback {

    private static final int CREATE_CHOREOGRAPHER = 0;
    private static final int MSG_ADD_OBSERVER = 1;
    private static final int MSG_REMOVE_OBSERVER = 2;
    public static final FrameReleaseChoreographer instance = new FrameReleaseChoreographer();

    public volatile long lastFrameTimeNs;
    public final Handler handler;
    public final HandlerThread handlerThread;
    public int observerCount;
    public Choreographer choreographer;

    public static FrameReleaseChoreographer getInstance() {
      return instance;
    }

    public FrameReleaseChoreographer() {
      lastFrameTimeNs = C.TIME_UNSET;
      handlerThread = new HandlerThread("ExoPlayer:FrameReleaseChoreographer");
      handlerThread.start();
      handler = Util.createHandler(handlerThread.getLooper(), /* callback= */ this);
      // Queued first, so the Choreographer exists before any add or remove message from the same
      // queue is handled.
      handler.sendEmptyMessage(CREATE_CHOREOGRAPHER);
    }

    public void addObserver() {
      handler.sendEmptyMessage(MSG_ADD_OBSERVER);
    }

    public void removeObserver() {
      handler.sendEmptyMessage(MSG_REMOVE_OBSERVER);
    }

    @Override
    public void doFrame(long vsyncTimeNs) {
      lastFrameTimeNs = vsyncTimeNs;
      // Re-posts itself after the delay, so sampling continues until the last observer removes it.
      Checks.checkNotNull(choreographer).postFrameCallbackDelayed(this, CHOREOGRAPHER_SAMPLE_DELAY_MILLIS);
    }

    @Override
    public boolean handleMessage(Message message) {
      switch (message.what) {
        case CREATE_CHOREOGRAPHER:
          initializeChoreographer();
          return true;
        case MSG_ADD_OBSERVER:
          handleAddObserver();
          return true;
        case MSG_REMOVE_OBSERVER:
          handleRemoveObserver();
          return true;
        default:
          return false;
      }
    }

    public final void initializeChoreographer() {
      choreographer = Choreographer.getInstance();
    }

    /**
     * Only the first observer starts the callbacks; later ones just raise the count.
     */
    public final void handleAddObserver() {
      observerCount++;
      if (observerCount == 1) {
        Checks.checkNotNull(choreographer).postFrameCallback(this);
      }
    }

    /**
     * When the last observer leaves, callbacks stop and the sample is cleared, so
     * adjustReleaseTime stops snapping.
     */
    public final void handleRemoveObserver() {
      observerCount--;
      if (observerCount == 0) {
        Checks.checkNotNull(choreographer).removeFrameCallback(this);
        lastFrameTimeNs = C.TIME_UNSET;
      }
    }
  }
}
