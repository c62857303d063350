package exam.support;

/** A getter or setter method of a property. */
public class ScopeArgs {
}
