/*
 * Carries an account, a request code and a Google sign-in account across a Parcel, tagged with a
 * version number. The three-argument constructor fixes the version at 2, while the four-argument
 * one accepts any version. writeToParcel stores the fields under numbered ids between a header
 * start and finish.
 */
package exam.support;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountData extends AbstractSafeParcelable {

	/**
	 * Android requires this static field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<SignInAccountData> CREATOR = new AccountCreator();

	public final int version;

	public final Account account;

	public final int requestCode;

	public final GoogleSignInAccount signInAccount;

	public SignInAccountData(Account account, int requestCode, GoogleSignInAccount signInAccount) {
		this(2, account, requestCode, signInAccount);
	}

    public SignInAccountData(int versionCode, Account account, int requestCode, GoogleSignInAccount signInAccount) {
        this.version = versionCode;
        this.account = account;
        this.requestCode = requestCode;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is kept so the header written here can be finished once all fields
        // have been written.
        int start = ParcelWriter.beginHeader(dest);
        // The ids 1 to 4 label each field in the parcel, so changing one changes the layout a
        // reader sees.
        ParcelWriter.writeInt(dest, 1, this.version);
        ParcelWriter.writeParcelableObject(dest, 2, account, flags, false);
        ParcelWriter.writeInt(dest, 3, this.requestCode);
        ParcelWriter.writeParcelableObject(dest, 4, this.signInAccount, flags, false);
        ParcelWriter.finishHeaderAt(dest, start);
    }
}
