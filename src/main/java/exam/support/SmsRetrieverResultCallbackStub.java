/*
 * Binder stub for the callback interface named by the descriptor string. Transaction code 1 reads
 * a Status parcelable and passes it to onResult. Any other code returns false, reporting it as not
 * handled.
 */
package exam.support;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class SmsRetrieverResultCallbackStub extends StubBinder implements SmsRetrieverResultCallback {
  public SmsRetrieverResultCallbackStub() {
    super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
  }

  @Override
  public final boolean onTransactInternal(int code, Parcel in, Parcel out, int flags) throws RemoteException {
    switch (code) {
      case 1:
        onResult(ParcelCodec.readParcelable(in, Status.CREATOR));
        return true;
      default:
        return false;
    }
  }
}
