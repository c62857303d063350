/*
 * Binder interface registered under the IObjectWrapper descriptor.
 */
package exam.support;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
  public static abstract class Stub extends StubBinder implements ObjectWrapper {
    public Stub() {
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    /**
     * Returns null for a null binder. If the binder's local interface implements this type, that
     * object is returned directly. Otherwise the binder is wrapped in an ObjectWrapperProxy.
     */
    public static ObjectWrapper asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      if (queryLocalInterface instanceof ObjectWrapper) {
        return (ObjectWrapper) queryLocalInterface;
      }
      return new ObjectWrapperProxy(iBinder);
    }
  }
}
