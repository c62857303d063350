package exam.support;

/** Makes the instance of one component. */
public interface Factory {
}
