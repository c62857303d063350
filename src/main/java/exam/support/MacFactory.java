package exam.support;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Creates engine instances by algorithm name, from a given provider or the default ones. */
public interface MacFactory {
    /**
     * The result is untyped, so each caller must know which engine class it gets.
     */
    Object createInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
