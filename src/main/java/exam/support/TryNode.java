package exam.support;

/** The script node for a try block, as {@link NodeVisitor} visits it. */
public final class TryNode {
}
