/*
 * Runs a one-shot action on the main looper after a delay, through a Handler that all instances
 * share and that is created on first use. postDelayed cancels any pending post, stamps
 * scheduledTime from the environment clock and posts the runnable built in the constructor. cancel
 * clears the stamp and removes the runnable. isScheduled reports whether the stamp is non-zero.
 * Subclasses supply runAction.
 */
package exam.support;

import android.os.Handler;

public abstract class DelayedPost {
   public volatile long scheduledTime;
   public final ComponentAccessor environment;
   // Shared by all instances, created lazily on the main looper.
   public static volatile Handler handler;
   public final Runnable postAction;

   public final Handler getHandler() {
      Handler current;
      // Double-checked creation: the volatile field makes a handler built under the class lock
      // visible to other threads.
      if(handler != null) {
         current = handler;
      } else {
         synchronized (DelayedPost.class) {
            if(handler == null) {
               handler = new MainLooperHandler(this.environment.getContext().getMainLooper());
            }

            current = handler;
         }
      }

      return current;
   }

   public final void postDelayed(long delayMillis) {
      // Cancelling first leaves at most one pending post per instance.
      this.cancel();
      // A negative delay only cancels and schedules nothing.
      if(delayMillis >= 0L) {
         this.scheduledTime = this.environment.getClock().currentTimeMillis();
         if(!this.getHandler().postDelayed(this.postAction, delayMillis)) {
            this.environment.getLogger().getWarn().log("Failed to schedule delayed post. time", delayMillis);
         }
      }

   }

   public DelayedPost(ComponentAccessor environment) {
      Preconditions2.checkNotNull(environment);
      this.environment = environment;
      this.postAction = new DelayedPostRunnable(this, environment);
   }

   public static void clearScheduledTime(DelayedPost post, long time) {
      // Resetting to zero makes isScheduled report false.
      post.scheduledTime = 0L;
   }

   public final void cancel() {
      this.scheduledTime = 0L;
      this.getHandler().removeCallbacks(this.postAction);
   }

   public final boolean isScheduled() {
      boolean scheduled;
      if(this.scheduledTime != 0L) {
         scheduled = true;
      } else {
         scheduled = false;
      }

      return scheduled;
   }

   public abstract void runAction();
}
