package exam.support;

/** The script node for a final declaration, as {@link NodeVisitor} visits it. */
public final class FinalNode {
}
