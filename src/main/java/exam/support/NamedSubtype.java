package exam.support;

/** A subtype of a class with the name its type id uses. */
public abstract class NamedSubtype {
}
