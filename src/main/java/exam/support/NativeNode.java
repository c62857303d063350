package exam.support;

/** The script node for a native declaration, as {@link NodeVisitor} visits it. */
public final class NativeNode {
}
