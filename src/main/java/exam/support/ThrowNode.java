package exam.support;

/** The script node for a throw, as {@link NodeVisitor} visits it. */
public final class ThrowNode {
}
