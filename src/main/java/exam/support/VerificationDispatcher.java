package exam.support;

/** Delivers phone verification events to the registered callbacks. */
public class VerificationDispatcher {
}
