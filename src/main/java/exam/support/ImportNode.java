package exam.support;

/** The script node for an import, as {@link NodeVisitor} visits it. */
public final class ImportNode {
}
