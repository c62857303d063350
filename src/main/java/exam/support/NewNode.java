package exam.support;

/** The script node for a new expression, as {@link NodeVisitor} visits it. */
public final class NewNode {
}
