package exam.support;

/** The script node for a goto, as {@link NodeVisitor} visits it. */
public final class GotoNode {
}
