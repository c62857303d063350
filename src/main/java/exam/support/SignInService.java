/*
 * Binder interface with one remote call that signs in an account with the given sign-in options;
 * it may throw RemoteException.
 */
package exam.support;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface SignInService extends IInterface {
    void signIn(SignInAccount account, GoogleSignInOptions options) throws RemoteException;
}
