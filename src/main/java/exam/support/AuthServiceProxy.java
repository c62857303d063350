package exam.support;

import android.os.IBinder;
import android.os.IInterface;

/** The auth service of another process, reached through its binder. */
public final class AuthServiceProxy implements IInterface {
    /**
     * The interface name the remote binder is expected to declare, used as its interface token.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.internal.IAuthService";

    public final IBinder remote;

    public AuthServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
