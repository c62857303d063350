package exam.support;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback implements ResultCallback {
    public final boolean finishAfter;
    public final ApiClient finisher;
    public final GoogleApiClientImpl helper;
    public final StatusPendingResult taskSource;

    public StatusResultCallback(GoogleApiClientImpl googleApiClientImpl, StatusPendingResult statusPendingResult, boolean finishAfter, ApiClient finisher) {
        this.helper = googleApiClientImpl;
        this.taskSource = statusPendingResult;
        this.finishAfter = finishAfter;
        this.finisher = finisher;
    }

    @Override
    public final void onResult(ResultHolder result) {
        Status status = (Status) result;
        Handlers.getHandler(GoogleApiClientImpl.peekContext(this.helper)).dispatch();
        if (status.n0() && this.helper.isConnected()) {
            GoogleApiClientImpl googleApiClientImpl = this.helper;
            googleApiClientImpl.disconnect();
            googleApiClientImpl.connect();
        }
        this.taskSource.setResult(status);
        if (this.finishAfter) {
            this.finisher.disconnect();
        }
    }
}
