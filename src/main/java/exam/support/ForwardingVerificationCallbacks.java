/*
 * Wraps phone-verification callbacks so each event reaches the wrapped delegate unchanged, while
 * completion, failure and auto-retrieval timeout first remove this key from VerificationCache.
 * Sending a code leaves the key in place, so the entry stays cached until one of those three
 * outcomes.
 */
package exam.support;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

/** 一个{@code OnVerificationStateChangedCallbacks}实现，它会透明地将回调转发到嵌套的委派。
 */
public final class ForwardingVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
	public final PhoneAuthProvider.OnVerificationStateChangedCallbacks delegate;
	public final String key;

	public ForwardingVerificationCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks delegate, String key) {
		this.delegate = delegate;
		this.key = key;
	}

	@Override
	public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
		delegate.onCodeSent(verificationId, forceResendingToken);
	}

	/**
	 * 从缓存中移除回调并转发给委派。
	 */
	@Override
	public final void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
		// Removal happens before forwarding, so the delegate already sees the cache without this
		// key.
		VerificationCache.remove(key);
		delegate.onVerificationCompleted(phoneAuthCredential);
	}

	/**
	 * 从缓存中移除回调。
	 */
	@Override
	public final void onVerificationFailed(FirebaseException e) {
		VerificationCache.remove(key);
		delegate.onVerificationFailed(e);
	}

	/**
	 * 从缓存中移除回调。
	 */
	@Override
	public final void onCodeAutoRetrievalTimeOut(String verificationId) {
		VerificationCache.remove(key);
		delegate.onCodeAutoRetrievalTimeOut(verificationId);
	}
}
