package exam.support;

/** The subtypes registered for polymorphic values. */
public abstract class SubtypeRegistry {
}
