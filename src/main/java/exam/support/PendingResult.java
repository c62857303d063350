/*
 * Abstract contract for a Result that becomes available later. Callers can block in await for a
 * bounded time, register StatusListener callbacks that receive a Status, or set a ResultCallback
 * typed to R or a supertype of R.
 */
package exam.support;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {
    public abstract R await(long duration, TimeUnit unit);
    
    public abstract void addStatusListener(StatusListener statusListener);
    
    public abstract void setResultCallback(ResultCallback<? super R> resultCallback);
    public interface StatusListener {
        public void onStatus(Status status);
    }
}
