package exam.support;

public class CallbackUtil {
    public static final ErrorFactory factory = new DefaultErrorFactory();

    // Converts a pending call into a task.
    public static <R extends CallResult, T> AuthTask<T> toFuture(final PendingCall<R> result,
                                                                  final Converter<R, T> converter) {
        ErrorFactory f = factory;
        RequestSink go = new RequestSink<>();
        result.addStatusListener(new ConvertingStatusListener(result, go, converter,f));
        return go.getTask();
    }

    public static <R extends CallResult, T extends ResultResponse<R>> AuthTask<T> toFutureOf(
            final PendingCall<R> result,
            final T x) {
        return toFuture(result, new ResponseConverter(x));
    }

    public static interface Converter<R extends CallResult, T> {
        public T convert(R result);
    }


}
