package exam.support;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The completion source of a request's task: a {@link TaskCompletionSource}.
 */
public class RequestSink<T> extends TaskCompletionSource<T> {
}
