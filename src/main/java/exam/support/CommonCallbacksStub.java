/*
 * Binder stub that turns transaction code 1 into onStatusCode with one int read from the parcel,
 * and reports any other code as unhandled.
 */
package exam.support;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CommonCallbacksStub extends StubBinder implements CommonCallbacks {
  public CommonCallbacksStub() {
    super("com.google.android.gms.common.internal.service.ICommonCallbacks");
  }
  
  @Override
  public final boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 1)
      return false; 
    onStatusCode(data.readInt());
    return true;
  }
}
