package exam.support;

/** Handles a serializer setting of one kind. */
public interface ConfigHandler {
}
