/*
 * Handles binder transactions for the sign-in callbacks interface by decoding each known code's
 * parcel payload. The constructor passes the interface descriptor string to the base class.
 * onTransactInternal switches on the code and reads typed objects in a fixed order. For code 8 it
 * hands the SignInResponse to resolveResult.
 */
package exam.support;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends StubBinder implements SignInCallbacks
{

	public SignInCallbacksStub()
	{
		super("com.google.android.gms.signin.internal.ISignInCallbacks");
	}

	@Override
	public final boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	{
		SignInExtra extra;
		ConnectionResult connectionResult;
		// Apart from code 8, the payloads are only read from the parcel and not dispatched
		switch (code)
		{
			case 3:
				// The ConnectionResult comes before the SignInExtra in the parcel, so the two
				// reads must keep this order.
				connectionResult = ParcelReader.readTyped(data, ConnectionResult.CREATOR);
				extra = ParcelReader.readTyped(data, SignInExtra.CREATOR);
				break;
			case 4:
				ParcelReader.readTyped(data, Status.CREATOR);
				break;
			case 6:
				ParcelReader.readTyped(data, Status.CREATOR);
				break;
			case 7:
				Status status = ParcelReader.readTyped(data, Status.CREATOR);
				GoogleSignInAccount googleSignInAccount = ParcelReader.readTyped(data, GoogleSignInAccount.CREATOR);
				break;
			case 8:
				resolveResult(ParcelReader.readTyped(data, SignInResponse.CREATOR));
				break;
			case 9:
				SignInPayload payload = ParcelReader.readTyped(data, SignInPayload.CREATOR);
				break;
			default:
				// Unrecognized codes return false and write nothing to reply.
				return false;
		}
		// Each handled code, including those whose payload is read but not used, writes the
		// no-exception marker and returns true.
		reply.writeNoException();
		return true;
	}
}
