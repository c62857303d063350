/*
 * ExecutorBase subclass backed by a ScheduledExecutorService, passing the executor, ticker, clock
 * and config unchanged to its parent.
 */
package exam.support;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.concurrent.ScheduledExecutorService;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ScheduledExecutor extends ExecutorBase {

  public ScheduledExecutor(ScheduledExecutorService executor, Ticker ticker, Clock scopeClock,
                       Config config) {
    super(executor, ticker, scopeClock, config);
  }
}
