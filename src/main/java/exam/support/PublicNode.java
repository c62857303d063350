package exam.support;

/** The script node for a public declaration, as {@link NodeVisitor} visits it. */
public final class PublicNode {
}
