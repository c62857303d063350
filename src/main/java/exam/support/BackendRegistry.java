package exam.support;

/** Knows the backends events can be uploaded to. */
public interface BackendRegistry {
}
