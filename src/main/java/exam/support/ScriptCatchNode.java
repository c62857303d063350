package exam.support;

/** The script node for a catch clause, as {@link NodeVisitor} visits it. */
public final class ScriptCatchNode {
}
