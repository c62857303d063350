package exam.support;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Binder callback that receives the status of starting the SMS retriever.
 */
public interface SmsRetrieverResultCallback extends IInterface {
    /**
     * The call crosses the binder, so it can throw RemoteException.
     */
    void onResult(Status status) throws RemoteException;
}
