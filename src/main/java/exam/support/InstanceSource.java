package exam.support;

/** Source of the shared instance that InstanceHolder hands out. */
public interface InstanceSource {
}
