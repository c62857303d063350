package exam.support;

/** The script node for a return, as {@link NodeVisitor} visits it. */
public final class ScriptReturnNode {
}
