/*
 * Creates a javax.crypto Mac for the named algorithm, from the given Provider when one is passed
 * and from the default provider lookup otherwise; lookup failures surface as
 * GeneralSecurityException.
 */
package exam.support;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Mac;

public final class DefaultMacFactory implements MacFactory {
    @Override
    public final Object createInstance(final String algorithm, final Provider provider) throws GeneralSecurityException {
        Mac mac;
        if (provider == null) {
            mac = Mac.getInstance(algorithm);
        }
        else {
            mac = Mac.getInstance(algorithm, provider);
        }
        return mac;
    }
}
