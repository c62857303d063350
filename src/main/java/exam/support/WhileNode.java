package exam.support;

/** The script node for a while loop, as {@link NodeVisitor} visits it. */
public final class WhileNode {
}
