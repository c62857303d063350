package exam.support;

/** The script node for a this reference, as {@link NodeVisitor} visits it. */
public final class ThisNode {
}
