/*
 * Android threading helpers: named maximum-priority threads, a single-worker executor built on
 * them, and a handler on the main looper.
 */
package exam.support;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    public static Thread newThread(String name, Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }

    public static ThreadPoolExecutor newExecutor(String name) {
        ThreadFactory factory = r -> newThread(name, r);

        // A maximum pool size of 1 with an unbounded queue runs tasks one at a time in submission
        // order. The worker exits after 15 idle seconds and is recreated on the next submission.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1,
                15, TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(), factory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static Handler getMainHandler() {
        Looper mainLooper = Looper.getMainLooper();
        // From API 28 the handler's messages are asynchronous, so synchronization barriers on the
        // main queue do not hold them back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return HandlerFactory.createAsync(mainLooper);
        }

        return new Handler(mainLooper);
    }

    public static class HandlerFactory {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
