package exam.support;

/** The script node for a for loop, as {@link NodeVisitor} visits it. */
public final class ForNode {
}
