/*
 * Wraps an IBinder as a RemoteProxy under the IObjectWrapper interface descriptor.
 */
package exam.support;

import android.os.IBinder;

public final class ObjectWrapperProxy extends RemoteProxy implements ObjectWrapper {

    public ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
