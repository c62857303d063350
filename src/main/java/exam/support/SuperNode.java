package exam.support;

/** The script node for a super reference, as {@link NodeVisitor} visits it. */
public final class SuperNode {
}
