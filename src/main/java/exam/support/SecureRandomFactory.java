package exam.support;

import java.security.SecureRandom;

/** Gives each thread its own SecureRandom. */
public final class SecureRandomFactory extends ThreadLocal {
    @Override
    protected Object initialValue() {
        // Created on a thread's first get, then reused by that thread only.
        return new SecureRandom();
    }
}
