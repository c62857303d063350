package exam.support;

/** The script node for an if, as {@link NodeVisitor} visits it. */
public final class IfNode {
}
