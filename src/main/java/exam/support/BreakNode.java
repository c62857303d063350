package exam.support;

/** The script node for a break, as {@link NodeVisitor} visits it. */
public final class BreakNode {
}
