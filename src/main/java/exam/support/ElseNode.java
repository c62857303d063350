package exam.support;

/** The script node for an else, as {@link NodeVisitor} visits it. */
public final class ElseNode {
}
