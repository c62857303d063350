package exam.support;

/** The script node for a case label, as {@link NodeVisitor} visits it. */
public final class CaseNode {
}
