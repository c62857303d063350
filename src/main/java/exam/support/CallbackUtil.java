/*
 * Turns a pending API call into a Task: toFuture attaches one status listener holding the result,
 * a new sink, the converter and the shared error factory, then returns that sink's task;
 * toFutureOf passes toFuture a converter built around the given response.
 */
package exam.support;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.tasks.Task;

public class CallbackUtil {
    public static final ErrorFactory factory = new DefaultErrorFactory();

    // Converts a pending call into a task.
    public static <R extends Result, T> Task<T> toFuture(final PendingResult<R> result,
                                                                  final Converter<R, T> converter) {
        ErrorFactory f = factory;
        // A new sink is made per call, so each returned task is tied to one pending result.
        RequestSink go = new RequestSink<>();
        result.addStatusListener(new ConvertingStatusListener(result, go, converter,f));
        return go.getTask();
    }

    public static <R extends Result, T extends Response<R>> Task<T> toFutureOf(
            final PendingResult<R> result,
            final T x) {
        return toFuture(result, new ResponseConverter(x));
    }

    public static interface Converter<R extends Result, T> {
        public T convert(R result);
    }


}
