package exam.support;

/** Changes serializers after they are built. */
public interface ValueModifier {
}
