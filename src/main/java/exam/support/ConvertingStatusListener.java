/*
 * Bridges a pending call to a request sink. On a successful status it converts the finished result
 * and sets it; on any other status it turns the status into an exception through the factory.
 */
package exam.support;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

/** Completes the sink when the pending call ends: the converted result on success, else the failure. */
public final class ConvertingStatusListener<R extends Result, T> implements PendingResult.StatusListener {
    public final PendingResult<R> result;
    public final RequestSink<T> sink;
    public final CallbackUtil.Converter<R, T> converter;
    public final ErrorFactory factory;

    public ConvertingStatusListener(PendingResult<R> result, RequestSink<T> sink, CallbackUtil.Converter<R, T> converter, ErrorFactory factory) {
        this.result = result;
        this.sink = sink;
        this.converter = converter;
        this.factory = factory;
    }

    @Override
    public final void onComplete(Status status) {
        if (status.isSuccess()) {
            // The call has already ended, so await with a zero timeout reads the result without
            // waiting.
            sink.setResult(converter.convert(result.await(0L, TimeUnit.MILLISECONDS)));
        } else {
            // A failed status never reaches the converter.
            sink.setException(factory.toException(status));
        }
    }
}
