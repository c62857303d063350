package exam.support;

/** The script node for a class, as {@link NodeVisitor} visits it. */
public final class ClassNode {
}
