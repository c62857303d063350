package exam.support;

/** The context types of a member are resolved in. */
public interface TypeContext {
}
